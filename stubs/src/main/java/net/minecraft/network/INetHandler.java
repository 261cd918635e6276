// Stand-in for Minecraft 1.12.2's net.minecraft.network.INetHandler: not the real interface.
package net.minecraft.network;

public interface INetHandler { }
