// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128376_(String key, short value) {
        tags.put(key, value);
    }

    /**
     * Copies the array in, and the getter copies it out; Minecraft's tag keeps and returns the
     * caller's array itself.
     */
    public void m_128385_(String key, int[] value) {
        tags.put(key, value.clone());
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public short m_128448_(String key) {
        return tags.get(key) instanceof Number n ? n.shortValue() : 0;
    }

    public int[] m_128465_(String key) {
        return tags.get(key) instanceof int[] a ? a.clone() : new int[0];
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    private static String format(Object value) {
        if (value instanceof Short s) {
            return s + "s";
        } else if (value instanceof int[] a) {
            return IntStream.of(a).mapToObj(Integer::toString).collect(Collectors.joining(",", "[I;", "]"));
        }
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + format(e.getValue())).collect(Collectors.joining(",", "{", "}"));
    }
}
