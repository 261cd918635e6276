/*
 * Round-trips PacketStoreInteract through a Netty buffer for each action and checks the decoder's
 * range checks. The send helper writes the packet, reads it into a fresh one, and asserts that the
 * buffer was fully consumed and that the action came through. Every layout check therefore also
 * proves there are no extra or missing bytes. A second test feeds hand-built bytes whose indices
 * fall outside the action, species or gender range and expects a DecoderException.
 */
package org.zalvetro.pixeltrade.common.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.Gender;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.DecoderException;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.zalvetro.pixeltrade.common.network.PacketStoreInteract.Action;

/** Each action's values cross the wire in its own layout, and nothing is left unread. */
class PacketStoreInteractTest {

    private static PacketStoreInteract send(PacketStoreInteract packet) {
        // Unpooled.buffer grows as needed, so toBytes never runs out of room.
        ByteBuf buf = Unpooled.buffer();
        packet.toBytes(buf);
        PacketStoreInteract received = new PacketStoreInteract();
        received.fromBytes(buf);
        // Zero readable bytes means fromBytes read exactly what toBytes wrote for this action.
        assertEquals(0, buf.readableBytes());
        assertEquals(packet.getAction(), received.getAction());
        return received;
    }

    @Test
    void eachActionLayout() {
        // Box -1 is the party position, which the server's getStorage handles separately.
        StoragePosition slot = new StoragePosition(-1, 3);
        PacketStoreInteract sell = send(new PacketStoreInteract().setAction(Action.INIT_SELL)
                .setValue(PacketStoreInteract.SLOT, slot).setValue(PacketStoreInteract.COST, 1500));
        assertEquals(slot, sell.getValue(PacketStoreInteract.SLOT));
        assertEquals(1500, (int) sell.getValue(PacketStoreInteract.COST));

        assertEquals(7, (int) send(new PacketStoreInteract().setAction(Action.CHANGE_SELL)
                .setValue(PacketStoreInteract.COST, 7)).getValue(PacketStoreInteract.COST));

        // Both BUY actions share the wanted-Pokémon layout, so one loop checks both.
        for (Action action : new Action[] { Action.INIT_BUY, Action.CHANGE_BUY }) {
            PacketStoreInteract buy = send(new PacketStoreInteract().setAction(action)
                    .setValue(PacketStoreInteract.SPECIES, EnumSpecies.Eevee).setValue(PacketStoreInteract.GENDER, Gender.Female)
                    .setValue(PacketStoreInteract.LEVEL, 30).setValue(PacketStoreInteract.COST, 99));
            assertEquals(EnumSpecies.Eevee, buy.getValue(PacketStoreInteract.SPECIES));
            assertEquals(Gender.Female, buy.getValue(PacketStoreInteract.GENDER));
            assertEquals(30, (int) buy.getValue(PacketStoreInteract.LEVEL));
            assertEquals(99, (int) buy.getValue(PacketStoreInteract.COST));
        }

        UUID offer = UUID.randomUUID();
        PacketStoreInteract confirm = send(new PacketStoreInteract().setAction(Action.CONFIRM)
                .setValue(PacketStoreInteract.OFFER, offer).setValue(PacketStoreInteract.SLOT, new StoragePosition(2, 29)));
        assertEquals(offer, confirm.getValue(PacketStoreInteract.OFFER));
        assertEquals(new StoragePosition(2, 29), confirm.getValue(PacketStoreInteract.SLOT));
        // A CONFIRM without SLOT, as used for a SELL offer, must read back null rather than a
        // default position.
        assertNull(send(new PacketStoreInteract().setAction(Action.CONFIRM)
                .setValue(PacketStoreInteract.OFFER, offer)).getValue(PacketStoreInteract.SLOT));

        assertEquals(offer, send(new PacketStoreInteract().setAction(Action.FINISH)
                .setValue(PacketStoreInteract.OFFER, offer)).getValue(PacketStoreInteract.OFFER));
        // DESTROY and CANCEL carry no values; send still checks that they decode with nothing left
        // over.
        send(new PacketStoreInteract().setAction(Action.DESTROY));
        send(new PacketStoreInteract().setAction(Action.CANCEL));
    }

    @Test
    void indexOutOfRangeIsRejected() {
        // A byte equal to the number of actions is one past the last valid ordinal.
        assertThrows(DecoderException.class, () -> new PacketStoreInteract().fromBytes(Unpooled.buffer().writeByte(Action.values().length)));
        // After the action byte the species index is a short, and the number of species is again
        // just out of range.
        assertThrows(DecoderException.class, () -> new PacketStoreInteract().fromBytes(Unpooled.buffer()
                .writeByte(Action.INIT_BUY.ordinal()).writeShort(EnumSpecies.values().length)));
        // Species 0 is valid, so the failure has to come from the gender byte, -1.
        assertThrows(DecoderException.class, () -> new PacketStoreInteract().fromBytes(Unpooled.buffer()
                .writeByte(Action.CHANGE_BUY.ordinal()).writeShort(0).writeByte(-1)));
    }
}
