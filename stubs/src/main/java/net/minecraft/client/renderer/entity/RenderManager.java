// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderManager: not the real class; only
// what this project calls.
package net.minecraft.client.renderer.entity;

public class RenderManager {

    /** playerViewY: the camera's yaw. */
    public float field_78735_i;
    /** playerViewX: the camera's pitch. */
    public float field_78732_j;
}
