// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft: not the real class; only what this project
// calls, and what the stand-in host needs. One instance per side class loader (the client of one player).
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;

import org.lwjgl.input.Mouse;

public class Minecraft {

    private static Minecraft instance;

    /** The local player (set by the host). */
    public EntityPlayerSP field_71439_g;
    /** The client world (set by the host). */
    public WorldClient field_71441_e;
    public FontRenderer field_71466_p = new FontRenderer();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    /** Display width and height in pixels. */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** The open screen, or null. */
    public GuiScreen field_71462_r;

    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();

    /** Creating one makes it this side's instance. */
    public Minecraft() {
        instance = this;
    }

    /** The side's single instance; made on first use if the host has not made one. */
    public static Minecraft func_71410_x() {
        if (instance == null)
            new Minecraft();
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** addScheduledTask: everything is single-threaded here, so the task runs at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    /**
     * displayGuiScreen: closes the open screen, then sets up the new one (427x240 GUI pixels). Like Minecraft,
     * leaving the game for a screen frees the mouse cursor at the middle of the display.
     */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        if (old != null)
            old.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            if (old == null)
                Mouse.setCursorPosition(field_71443_c / 2, field_71440_d / 2);
            screen.func_146280_a(this, 427, 240);
        }
    }
}
