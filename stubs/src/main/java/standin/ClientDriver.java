// Part of the stand-in host (client side): what the host's script commands do inside one client's class loader.
// Each method returns the text to print (lines joined with "\n", no trailing newline). Not Minecraft's code.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mezz.jei.api.IModRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class ClientDriver {

    private ClientDriver() {
    }

    /** The registry the host passes to each @JEIPlugin's register on this client. */
    public static IModRegistry jeiRegistry() {
        return JeiRegistry.INSTANCE;
    }

    /**
     * Draws the open screen once at the mouse position: its class, "jei: shown|hidden", each string drawn as
     * "x y colour text" top to bottom, each missing texture bound; "no screen" when none is open.
     */
    public static String screen() {
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen screen = mc.field_71462_r;
        if (screen == null)
            return "no screen";
        List<String> lines = new ArrayList<String>();
        lines.add(screen.getClass().getName());
        lines.add("jei: " + (JeiRegistry.INSTANCE.shows(screen) ? "shown" : "hidden"));
        startDrawing();
        screen.func_73863_a(guiX(screen), guiY(screen), 0.0F);
        lines.addAll(drawn());
        return join(lines);
    }

    /** A press and a release of the left (or right) button at GUI coordinates, handled by the open screen. */
    public static void click(int x, int y, boolean right) {
        int button = right ? 1 : 0;
        int rawX = rawX(x), rawY = rawY(y);
        Mouse.setCursorPosition(rawX, rawY);
        Mouse.queue(rawX, rawY, button, true, 0);
        Mouse.queue(rawX, rawY, button, false, 0);
        handleInput();
    }

    /** The mouse wheel at GUI coordinates: 120 per step, positive is up. */
    public static void wheel(int x, int y, int steps) {
        int rawX = rawX(x), rawY = rawY(y);
        Mouse.setCursorPosition(rawX, rawY);
        Mouse.queue(rawX, rawY, -1, false, 120 * steps);
        handleInput();
    }

    /** Types each character: a key press (with the key's code when there is one) and its release. */
    public static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int key = keyCode(c);
            Keyboard.queue(key, c, true);
            Keyboard.queue(key, '\0', false);
        }
        handleInput();
    }

    /** One key press and release: "back", "escape", or an LWJGL key code. */
    public static void key(String which) {
        int key;
        char c = '\0';
        if ("back".equalsIgnoreCase(which)) {
            key = Keyboard.KEY_BACK;
            c = '\b';
        } else if ("escape".equalsIgnoreCase(which)) {
            key = Keyboard.KEY_ESCAPE;
            c = '\u001b';
        } else {
            key = Integer.parseInt(which.trim());
        }
        Keyboard.queue(key, c, true);
        Keyboard.queue(key, '\0', false);
        handleInput();
    }

    /** Draws the in-game overlay (RenderGameOverlayEvent.Post, ALL) and prints what was drawn, as screen() does. */
    public static String hud() {
        Minecraft mc = Minecraft.func_71410_x();
        startDrawing();
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0.0F, new ScaledResolution(mc));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.ALL));
        return join(drawn());
    }

    /**
     * Renders each tile entity of the client world that has a bound renderer (at its position relative to the
     * player) and prints each texture bound: "texture domain:path", plus " (missing)" when not on the class path.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static String render() {
        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        startDrawing();
        if (world != null) {
            EntityPlayerSP player = mc.field_71439_g;
            for (TileEntity te : new ArrayList<TileEntity>(world.field_147482_g)) {
                TileEntitySpecialRenderer renderer = ClientRegistry.getRenderer(te.getClass());
                if (renderer == null)
                    continue;
                BlockPos pos = te.func_174877_v();
                double x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
                if (player != null) {
                    x -= player.field_70165_t;
                    y -= player.field_70163_u;
                    z -= player.field_70161_v;
                }
                renderer.func_192841_a(te, x, y, z, 0.0F, -1, 1.0F);
            }
        }
        List<String> lines = new ArrayList<String>();
        for (TextureManager.Bound bound : TextureManager.BOUND)
            lines.add("texture " + bound.location + (bound.found ? "" : " (missing)"));
        return join(lines);
    }

    /** One client tick, then one frame: the open screen updates, then draws (as it does every frame in the game). */
    public static void tick() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null)
            screen.func_73876_c();
        screen = Minecraft.func_71410_x().field_71462_r;
        if (screen != null) {
            startDrawing();
            screen.func_73863_a(guiX(screen), guiY(screen), 0.0F);
        }
    }

    // ---- helpers ----

    private static void handleInput() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        try {
            if (screen != null)
                screen.func_146269_k();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Without a screen the game would take the events; nothing here does.
            Mouse.clear();
            Keyboard.clear();
        }
    }

    private static void startDrawing() {
        FontRenderer.DRAWN.clear();
        TextureManager.BOUND.clear();
        GlStateManager.resetMatrix();
    }

    /** Strings drawn (top to bottom, then left to right), then the missing textures bound (each once). */
    private static List<String> drawn() {
        List<FontRenderer.Drawn> strings = new ArrayList<FontRenderer.Drawn>(FontRenderer.DRAWN);
        Collections.sort(strings, new Comparator<FontRenderer.Drawn>() {
            @Override
            public int compare(FontRenderer.Drawn a, FontRenderer.Drawn b) {
                int byY = Long.compare(Math.round(a.y), Math.round(b.y));
                return byY != 0 ? byY : Long.compare(Math.round(a.x), Math.round(b.x));
            }
        });
        List<String> lines = new ArrayList<String>();
        for (FontRenderer.Drawn d : strings)
            lines.add(Math.round(d.x) + " " + Math.round(d.y) + " " + String.format("%08X", d.colour) + " " + d.text);
        Set<String> missing = new LinkedHashSet<String>();
        for (TextureManager.Bound bound : TextureManager.BOUND)
            if (!bound.found)
                missing.add("missing texture " + bound.location);
        lines.addAll(missing);
        return lines;
    }

    private static int width() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        return screen != null && screen.field_146294_l > 0 ? screen.field_146294_l : 427;
    }

    private static int height() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        return screen != null && screen.field_146295_m > 0 ? screen.field_146295_m : 240;
    }

    /** GUI x to raw display x (the inverse of GuiScreen.func_146274_d's conversion). */
    private static int rawX(int x) {
        return x * Minecraft.func_71410_x().field_71443_c / width();
    }

    /** GUI y to raw display y, counted from the bottom. */
    private static int rawY(int y) {
        return (height() - 1 - y) * Minecraft.func_71410_x().field_71440_d / height();
    }

    private static int guiX(GuiScreen screen) {
        return Mouse.getX() * screen.field_146294_l / screen.field_146297_k.field_71443_c;
    }

    private static int guiY(GuiScreen screen) {
        return screen.field_146295_m - Mouse.getY() * screen.field_146295_m / screen.field_146297_k.field_71440_d - 1;
    }

    private static int keyCode(char c) {
        String row1 = "qwertyuiop", row2 = "asdfghjkl", row3 = "zxcvbnm";
        char lower = Character.toLowerCase(c);
        if (c >= '1' && c <= '9')
            return Keyboard.KEY_1 + (c - '1');
        if (c == '0')
            return Keyboard.KEY_0;
        if (row1.indexOf(lower) >= 0)
            return 16 + row1.indexOf(lower);
        if (row2.indexOf(lower) >= 0)
            return 30 + row2.indexOf(lower);
        if (row3.indexOf(lower) >= 0)
            return 44 + row3.indexOf(lower);
        if (c == ' ')
            return Keyboard.KEY_SPACE;
        if (c == '-')
            return Keyboard.KEY_MINUS;
        return 0;
    }

    private static String join(List<String> lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            if (out.length() > 0)
                out.append('\n');
            out.append(line);
        }
        return out.toString();
    }
}
