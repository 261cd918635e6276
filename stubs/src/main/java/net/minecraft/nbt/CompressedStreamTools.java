// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.CompressedStreamTools: not the real class; a plain binary form of
// NBTTagCompound for the stand-in host, which moves compounds between sides as bytes.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public class CompressedStreamTools {

    /**
     * Each type id is an index into this array, not a Minecraft NBT tag id, so these bytes are not
     * Minecraft's NBT format.
     */
    private static final Class<?>[] TYPES = { String.class, Long.class, Integer.class, Short.class, Byte.class,
            Float.class, Double.class, int[].class, NBTTagCompound.class };

    /** Each entry: type index, key, value; a 0xFF byte ends the compound. */
    public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException {
        // Minecraft first writes a root header (compound type and an empty name); this form has
        // none, and 0xFF rather than 0 ends a compound.
        for (Map.Entry<String, Object> entry : compound.values.entrySet()) {
            Object v = entry.getValue();
            int type = 0;
            while (!TYPES[type].isInstance(v)) type++;
            out.writeByte(type);
            out.writeUTF(entry.getKey());
            switch (type) {
                case 0: out.writeUTF((String) v); break;
                case 1: out.writeLong((Long) v); break;
                case 2: out.writeInt((Integer) v); break;
                case 3: out.writeShort((Short) v); break;
                case 4: out.writeByte((Byte) v); break;
                case 5: out.writeFloat((Float) v); break;
                case 6: out.writeDouble((Double) v); break;
                case 7:
                    out.writeInt(((int[]) v).length);
                    for (int i : (int[]) v) out.writeInt(i);
                    break;
                default: func_74800_a((NBTTagCompound) v, out);
            }
        }
        out.writeByte(0xFF);
    }

    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        return read(in);
    }

    private static NBTTagCompound read(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        for (int type = in.readUnsignedByte(); type != 0xFF; type = in.readUnsignedByte()) {
            String key = in.readUTF();
            Object v;
            switch (type) {
                case 0: v = in.readUTF(); break;
                case 1: v = in.readLong(); break;
                case 2: v = in.readInt(); break;
                case 3: v = in.readShort(); break;
                case 4: v = in.readByte(); break;
                case 5: v = in.readFloat(); break;
                case 6: v = in.readDouble(); break;
                case 7:
                    int[] array = new int[in.readInt()];
                    for (int i = 0; i < array.length; i++) array[i] = in.readInt();
                    v = array;
                    break;
                case 8: v = read(in); break;
                default: throw new IOException("Unknown tag type " + type);
            }
            compound.values.put(key, v);
        }
        return compound;
    }
}
