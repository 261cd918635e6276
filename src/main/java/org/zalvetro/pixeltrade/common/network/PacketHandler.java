/*
 * Base for the mod's message handlers. onMessage runs when a message arrives and moves the work to
 * the main thread of the receiving side, where the subclass's handleMessage does the actual
 * processing.
 */
package org.zalvetro.pixeltrade.common.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class PacketHandler<T extends IMessage> implements IMessageHandler<T, IMessage> {

    private final NetworkManager networkManager;
    private final boolean async;

    protected PacketHandler(NetworkManager networkManager, boolean async) {
        this.networkManager = networkManager;
        this.async = async;
    }

    public final NetworkManager getNetworkManager() {
        return this.networkManager;
    }

    @Override
    public final IMessage onMessage(T message, MessageContext ctx) {
        if (!this.async) {
            if (ctx.side == Side.CLIENT) {
                onClientMessage(message, ctx);
            } else if (!(ctx.getServerHandler().field_147369_b == null || ctx.getServerHandler().field_147369_b.func_71121_q() == null)) {
                onServerMessage(message, ctx);
            }
        }

        // No reply message is sent in any case.
        return null;
    }

    @SideOnly(Side.CLIENT)
    private void onClientMessage(T message, MessageContext ctx) {
        // SideOnly keeps this method off the dedicated server, where the Minecraft class is
        // absent. It is only reached when ctx.side is CLIENT, and it passes handleMessage to
        // func_152344_a as a task.
        Minecraft.func_71410_x().func_152344_a(() -> handleMessage(message, ctx));
    }

    private void onServerMessage(T message, MessageContext ctx) {
        ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> handleMessage(message, ctx));
    }

    protected abstract void handleMessage(T message, MessageContext ctx);

}
