// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound: not the real class; a typed map with the
// members this project and the other stand-ins call.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound extends NBTBase {

    /** Values are String, Long, Integer, Short, Byte, Float, Double, int[] or NBTTagCompound. */
    final Map<String, Object> values = new TreeMap<>();

    /**
     * The stored value must be exactly the requested class, so reading an int from a short gives
     * 0; Minecraft's number getters convert any numeric tag.
     */
    private Object get(String key, Class<?> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? value : null;
    }

    public void func_74778_a(String key, String value) { values.put(key, value); }
    public String func_74779_i(String key) { Object v = get(key, String.class); return v == null ? "" : (String) v; }

    public void func_74772_a(String key, long value) { values.put(key, value); }
    public long func_74763_f(String key) { Object v = get(key, Long.class); return v == null ? 0L : (Long) v; }

    public void func_74768_a(String key, int value) { values.put(key, value); }
    public int func_74762_e(String key) { Object v = get(key, Integer.class); return v == null ? 0 : (Integer) v; }

    public void func_74777_a(String key, short value) { values.put(key, value); }
    public short func_74765_d(String key) { Object v = get(key, Short.class); return v == null ? 0 : (Short) v; }

    public void func_74774_a(String key, byte value) { values.put(key, value); }
    public byte func_74771_c(String key) { Object v = get(key, Byte.class); return v == null ? 0 : (Byte) v; }

    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /**
     * Copied here and on reading, while Minecraft keeps and returns the caller's own array.
     */
    public void func_74783_a(String key, int[] value) { values.put(key, value.clone()); }
    public int[] func_74759_k(String key) { Object v = get(key, int[].class); return v == null ? new int[0] : ((int[]) v).clone(); }

    public void func_74782_a(String key, NBTBase value) { values.put(key, value); }
    public NBTTagCompound func_74775_l(String key) {
        Object v = get(key, NBTTagCompound.class);
        return v == null ? new NBTTagCompound() : (NBTTagCompound) v;
    }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    /** Keys in order, e.g. {cost:10,owner:"alice"}; long, short, byte, float and double values carry a suffix. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (text.length() > 1) text.append(',');
            Object v = entry.getValue();
            text.append(entry.getKey()).append(':');
            if (v instanceof String) text.append('"').append(((String) v).replace("\"", "\\\"")).append('"');
            else if (v instanceof int[]) text.append("[I;").append(Arrays.toString((int[]) v).replaceAll("[\\[\\] ]", "")).append(']');
            else text.append(v).append(v instanceof Long ? "L" : v instanceof Short ? "s" : v instanceof Byte ? "b"
                    : v instanceof Float ? "f" : v instanceof Double ? "d" : "");
        }
        return text.append('}').toString();
    }
}
