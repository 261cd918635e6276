// Stand-in for Pixelmon 7's com.pixelmonmod.pixelmon.api.storage.StoragePosition: not the real class; only what this project calls, and what the stand-in host needs.
package com.pixelmonmod.pixelmon.api.storage;

import io.netty.buffer.ByteBuf;

/** A slot: box -1 is the party, box 0 and up a PC box; order is the slot within it. */
public class StoragePosition {
    public final int box;
    public final int order;

    public StoragePosition(int box, int order) {
        this.box = box;
        this.order = order;
    }

    /** Two signed bytes: box, then order. */
    public void encode(ByteBuf buf) {
        buf.writeByte(box);
        buf.writeByte(order);
    }

    public static StoragePosition decode(ByteBuf buf) {
        return new StoragePosition(buf.readByte(), buf.readByte());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StoragePosition)) return false;
        StoragePosition p = (StoragePosition) other;
        return p.box == box && p.order == order;
    }

    @Override
    public int hashCode() { return box * 31 + order; }

    @Override
    public String toString() { return "(" + box + ", " + order + ")"; }
}
