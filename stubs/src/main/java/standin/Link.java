// Part of the stand-in host (not Minecraft, Forge or any mod): the one wire between a side and the host.
package standin;

import java.util.function.BiConsumer;

/**
 * Each side's class loader has its own copy. The host sets {@link #out} in each one; stand-ins send what crosses to
 * the other sides through it, as JDK types only.
 */
public final class Link {

    public static BiConsumer<String, Object[]> out;

    public static void send(String kind, Object... args) {
        if (out != null) out.accept(kind, args);
    }

    private Link() { }
}
