// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler: not the real interface.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    /** A non-null reply goes back to the sender. */
    REPLY onMessage(REQ message, MessageContext ctx);
}
