// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int m_14045_(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int m_14143_(float value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int m_14107_(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
