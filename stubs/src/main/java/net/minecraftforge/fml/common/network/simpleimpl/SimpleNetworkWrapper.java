// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: not the real
// class; only what this project calls, and what the stand-in host needs. A packet on the wire here is: channel name
// (short length + UTF-8), discriminator byte, then the message's toBytes. It leaves the side through standin.Link.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import standin.Link;

public class SimpleNetworkWrapper {

    /** Stand-in host only: every channel of this side by name. */
    public static final Map<String, SimpleNetworkWrapper> CHANNELS = new LinkedHashMap<>();

    private static final class Registration {
        final IMessageHandler<IMessage, ? extends IMessage> handler; final Class<? extends IMessage> type; final int id; final Side side;
        Registration(IMessageHandler<IMessage, ? extends IMessage> handler, Class<? extends IMessage> type, int id, Side side) {
            this.handler = handler; this.type = type; this.id = id; this.side = side;
        }
    }

    private final String name;
    private final Map<Integer, Registration> byId = new LinkedHashMap<>();
    private final Map<Class<?>, Integer> idByType = new LinkedHashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.name = channelName;
        CHANNELS.put(channelName, this);
    }

    /** side: the side that receives (and handles) the message. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler,
            Class<REQ> requestMessageType, int discriminator, Side side) {
        byId.put(discriminator, new Registration((IMessageHandler<IMessage, ? extends IMessage>) messageHandler, requestMessageType, discriminator, side));
        idByType.put(requestMessageType, discriminator);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        Link.send("toClient", player.func_70005_c_(), encode(message));
    }

    public void sendToServer(IMessage message) {
        Link.send("toServer", Minecraft.func_71410_x().field_71439_g.func_70005_c_(), encode(message));
    }

    private byte[] encode(IMessage message) {
        Integer id = idByType.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + name);
        ByteBuf buf = Unpooled.buffer();
        byte[] channel = name.getBytes(StandardCharsets.UTF_8);
        buf.writeShort(channel.length).writeBytes(channel).writeByte(id);
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /** Stand-in host only: decodes one packet of this side's channels and hands it to its handler; replies go back. */
    public static void receive(byte[] packet, MessageContext ctx) throws ReflectiveOperationException {
        ByteBuf buf = Unpooled.wrappedBuffer(packet);
        byte[] channel = new byte[buf.readShort()];
        buf.readBytes(channel);
        SimpleNetworkWrapper wrapper = CHANNELS.get(new String(channel, StandardCharsets.UTF_8));
        if (wrapper == null) throw new IllegalStateException("No channel " + new String(channel, StandardCharsets.UTF_8));
        Registration r = wrapper.byId.get((int) buf.readByte());
        if (r == null || r.side != ctx.side) throw new IllegalStateException("No handler on " + ctx.side + " for this packet in " + wrapper.name);
        IMessage message = r.type.getConstructor().newInstance();
        message.fromBytes(buf);
        IMessage reply = r.handler.onMessage(message, ctx);
        if (reply != null) {
            if (ctx.side == Side.SERVER) wrapper.sendTo(reply, ctx.getServerHandler().field_147369_b);
            else wrapper.sendToServer(reply);
        }
    }

    /** Stand-in host only: "discriminator message-class handler-class receiving-side" per registration. */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Registration r : byId.values())
            out.add(name + " " + r.id + " " + r.type.getName() + " " + r.handler.getClass().getName() + " " + r.side);
        return out;
    }
}
