// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetworkManager: not the real class; only named as a parameter
// (the stand-in host passes null).
package net.minecraft.network;

public class NetworkManager { }
