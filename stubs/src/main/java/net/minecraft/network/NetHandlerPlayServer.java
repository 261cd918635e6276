// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer: not the real class; only what this
// project calls (the connection's player).
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer implements INetHandler {

    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
        player.field_71135_a = this;
    }
}
