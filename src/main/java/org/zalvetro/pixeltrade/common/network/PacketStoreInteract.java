/*
 * Encodes one store action as an action byte followed by a payload whose layout depends on the
 * action. Decoded fields go into a typed DataMap keyed by the constants below. Sell actions carry
 * a cost, and INIT_SELL also carries an optional slot. Buy actions carry species, gender, level
 * and cost. CONFIRM carries an offer UUID and an optional slot, and FINISH carries the offer UUID
 * only. DESTROY and CANCEL send just the action byte. The setters return this, so a packet can be
 * built in one chain. The Handler forwards it to NetworkManager.handleStoreInteract on the server.
 */
package org.zalvetro.pixeltrade.common.network;

import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;

import java.util.UUID;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.zalvetro.pixeltrade.common.uril.DataMap;

public class PacketStoreInteract implements IMessage {

    /**
     * Each action uses only some of these keys, namely the ones its case reads and writes below.
     */
    public static final DataMap.Key<Integer> COST = DataMap.createKey("cost");
    public static final DataMap.Key<StoragePosition> SLOT = DataMap.createKey("slot");
    public static final DataMap.Key<EnumSpecies> SPECIES = DataMap.createKey("species");
    public static final DataMap.Key<Gender> GENDER = DataMap.createKey("gender");
    public static final DataMap.Key<Integer> LEVEL = DataMap.createKey("level");
    public static final DataMap.Key<UUID> OFFER = DataMap.createKey("offer");

    /**
     * The ordinal is the wire value, sent as one byte, so reordering or inserting constants
     * changes the protocol on both sides.
     */
    public enum Action {
        INIT_SELL, CHANGE_SELL,
        INIT_BUY, CHANGE_BUY,
        DESTROY, CONFIRM, CANCEL, FINISH
    }

    public static class Handler extends PacketHandler<PacketStoreInteract> {

        protected Handler(NetworkManager networkManager, boolean async) {
            super(networkManager, async);
        }

        @Override
        protected void handleMessage(PacketStoreInteract message, MessageContext ctx) {
            getNetworkManager().handleStoreInteract(message, ctx);
        }

    }

    private Action action;
    /**
     * Each packet has its own map, and fromBytes fills it only with the keys of the action it
     * received.
     */
    private final DataMap values = new DataMap();

    public Action getAction() {
        return this.action;
    }

    public PacketStoreInteract setAction(Action action) {
        this.action = action;
        return this;
    }

    public <T> T getValue(DataMap.Key<T> key) {
        return this.values.get(key);
    }

    public <T> PacketStoreInteract setValue(DataMap.Key<T> key, T value) {
        this.values.set(key, value);
        return this;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // readByte is signed and byIndex accepts only 0 to 7 here. A byte written as 200 therefore
        // reads as -56 and is rejected with DecoderException.
        switch (this.action = byIndex(Action.values(), buf.readByte())) {
            case INIT_SELL:
                if (buf.readBoolean()) {
                    // writeByte keeps only the low 8 bits and readByte sign-extends, so box and
                    // order round-trip only within -128 to 127.
                    setValue(SLOT, new StoragePosition(buf.readByte(), buf.readByte()));
                }
                // falls through to read the cost

            case CHANGE_SELL:
                setValue(COST, buf.readInt());
                break;
            case INIT_BUY:
            case CHANGE_BUY:
                // Species and level travel as signed shorts. A level written as 40000 reads back
                // as 40000 - 65536 = -25536, while a negative species index is rejected by
                // byIndex.
                setValue(SPECIES, byIndex(EnumSpecies.values(), buf.readShort()));
                setValue(GENDER, byIndex(Gender.values(), buf.readByte()));
                setValue(LEVEL, (int) buf.readShort());
                setValue(COST, buf.readInt());
                break;
            case CONFIRM:
                // The offer UUID uses the same two-long layout, most significant first, that
                // toBytes writes.
                setValue(OFFER, new UUID(buf.readLong(), buf.readLong()));
                if (buf.readBoolean()) {
                    setValue(SLOT, new StoragePosition(buf.readByte(), buf.readByte()));
                }

                break;
            case FINISH:
                setValue(OFFER, new UUID(buf.readLong(), buf.readLong()));
                break;
        }
    }

    /**
     * Turns an index outside the array, such as 8 for Action, into a DecoderException instead of
     * an ArrayIndexOutOfBoundsException.
     */
    private static <E> E byIndex(E[] values, int index) {
        if (index < 0 || index >= values.length) {
            throw new DecoderException("Index out of range: " + index);
        }
        return values[index];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Each case must write its fields in exactly the order fromBytes reads them, because the
        // reader relies on order alone.
        buf.writeByte(this.action.ordinal());

        switch (this.action) {
            case INIT_SELL:
                // A null slot is sent as a single false. Otherwise true is followed by box and
                // order, which matches the optional read in fromBytes.
                StoragePosition slot = getValue(SLOT);
                if (slot == null) {
                    buf.writeBoolean(false);
                } else {
                    buf.writeBoolean(true);
                    buf.writeByte(slot.box);
                    buf.writeByte(slot.order);
                }
                // falls through to write the cost
            case CHANGE_SELL:
                // The Integer from getValue is unboxed here, so COST must be set for both
                // INIT_SELL and CHANGE_SELL.
                buf.writeInt(getValue(COST));
                break;
            case INIT_BUY:
            case CHANGE_BUY:
                // All four buy values must be set. Species and gender are sent as ordinals, which
                // byIndex checks on the reading side.
                buf.writeShort(getValue(SPECIES).ordinal());
                buf.writeByte(getValue(GENDER).ordinal());
                buf.writeShort(getValue(LEVEL));
                buf.writeInt(getValue(COST));
                break;
            case CONFIRM:
                UUID id = getValue(OFFER);
                buf.writeLong(id.getMostSignificantBits());
                buf.writeLong(id.getLeastSignificantBits());
                // slot was declared in the INIT_SELL case, and every case shares the switch
                // block's scope. It is assigned again here because that earlier assignment does
                // not run on this path.
                slot = getValue(SLOT);
                if (slot == null) {
                    buf.writeBoolean(false);
                } else {
                    buf.writeBoolean(true);
                    buf.writeByte(slot.box);
                    buf.writeByte(slot.order);
                }

                break;
            case FINISH:
                // id was declared in the CONFIRM case and shares the switch scope, so it is
                // assigned afresh for FINISH.
                id = getValue(OFFER);
                buf.writeLong(id.getMostSignificantBits());
                buf.writeLong(id.getLeastSignificantBits());
                break;
        }
    }

}
