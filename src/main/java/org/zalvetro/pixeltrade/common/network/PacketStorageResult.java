/*
 * Sends a Pokemon and its storage position to the client, reusing the query's UUID header. toBytes
 * writes the id, the encoded position and then the Pokemon's data for the TYPES list. fromBytes
 * reads the id and the position and keeps the remaining bytes raw until getPokemon is called.
 * Sender and receiver must use the same TYPES order, or the Pokemon bytes will not line up.
 */
package org.zalvetro.pixeltrade.common.network;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StoragePosition;
import com.pixelmonmod.pixelmon.comm.EnumUpdateType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.UUID;

import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketStorageResult extends PacketStorageQuery {

    // Client update types plus EVs and IVs
    private static final EnumUpdateType[] TYPES = Arrays.copyOf(EnumUpdateType.CLIENT, EnumUpdateType.CLIENT.length + 2);

    static {
        // Arrays.copyOf leaves the last two slots null. Filling them in this static initializer
        // completes the array before any packet is encoded or decoded.
        TYPES[TYPES.length - 2] = EnumUpdateType.EVs;
        TYPES[TYPES.length - 1] = EnumUpdateType.IVs;
    }

    public static class Handler extends PacketHandler<PacketStorageResult> {

        protected Handler(NetworkManager networkManager, boolean async) {
            super(networkManager, async);
        }

        @Override
        protected void handleMessage(PacketStorageResult message, MessageContext ctx) {
            getNetworkManager().handleStorageResult(message, ctx);
        }

    }

    private Pokemon pokemon;
    private StoragePosition position;
    private ByteBuf data;

    public PacketStorageResult() { }

    public PacketStorageResult(UUID id, Pokemon pokemon, StoragePosition position) {
        super(id);
        this.pokemon = pokemon;
        this.position = position;
    }

    public StoragePosition getPosition() {
        return this.position;
    }

    /**
     * The factory is given a fresh random UUID. Once decoded, the Pokemon is cached in the field,
     * so data is read only once and later calls return the same object.
     */
    public Pokemon getPokemon() {
        // Decoded lazily from the received bytes
        if (this.pokemon == null && this.data != null) {
            (this.pokemon = Pixelmon.pokemonFactory.create(UUID.randomUUID())).readFromByteBuffer(this.data, TYPES);
        }

        return this.pokemon;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        super.fromBytes(buf);
        // decode moves buf past the position bytes, so the copy that follows starts exactly at the
        // Pokemon data.
        this.position = StoragePosition.decode(buf);
        // The remaining bytes are copied to a heap buffer, which needs no release, without moving
        // the reader index, so they stay available when getPokemon decodes them with the same TYPES.
        this.data = Unpooled.copiedBuffer(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        super.toBytes(buf);
        // Only the constructor that takes a pokemon and a position prepares a packet for sending.
        // Both values must be non-null here.
        this.position.encode(buf);
        this.pokemon.writeToByteBuffer(buf, TYPES);
    }

}
