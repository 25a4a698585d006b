// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int tagType) {
        int type = typeOf(tags.get(key));
        return type == tagType || tagType == 99 && type >= 1 && type <= 6;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128376_(String key, short value) {
        tags.put(key, value);
    }

    public void m_128385_(String key, int[] value) {
        tags.put(key, value.clone());
    }

    public void m_128408_(String key, List<Integer> value) {
        tags.put(key, value.stream().mapToInt(Integer::intValue).toArray());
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

    private static int typeOf(Object value) {
        if (value instanceof Short) {
            return 2;
        } else if (value instanceof Integer) {
            return 3;
        }
        return value instanceof int[] ? 11 : 0;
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
