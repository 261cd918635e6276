/*
 * Carries a single UUID and is registered with discriminator 1 for the server side. Its Handler
 * forwards the message to NetworkManager.handleStorageQuery.
 */
package org.zalvetro.pixeltrade.common.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketStorageQuery implements IMessage {

    public static class Handler extends PacketHandler<PacketStorageQuery> {

        protected Handler(NetworkManager networkManager, boolean async) {
            super(networkManager, async);
        }

        @Override
        protected void handleMessage(PacketStorageQuery message, MessageContext ctx) {
            getNetworkManager().handleStorageQuery(message, ctx);
        }

    }

    /**
     * Sent as 16 bytes, most significant long first and then least significant. It stays null
     * after the no-argument constructor until fromBytes fills it, and toBytes needs it to be
     * non-null.
     */
    private UUID id;

    public PacketStorageQuery() { }

    public PacketStorageQuery(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return this.id;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.id = new UUID(buf.readLong(), buf.readLong());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(this.id.getMostSignificantBits());
        buf.writeLong(this.id.getLeastSignificantBits());
    }

}
