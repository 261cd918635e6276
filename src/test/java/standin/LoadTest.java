/*
 * Boots one player with "join alice" and checks the registration lines printed by the server and
 * by alice's client. Both register the block, item, tile entity, three packets with their
 * receiving side, and the GUI handler. Only the client adds the overlay bus hook, the item model,
 * the tile entity renderer and two JEI plugins. The client registers its own tile entity and
 * network manager classes, and its block line adds a creative tab.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Job 1: the server and a client boot the mod and register its pieces. */
class LoadTest {

    private static final String P = "org.zalvetro.pixeltrade.";

    @Test
    void serverAndClientRegisterTheStore() {
        String out = Script.run("join alice");
        // Packet ids run from 0 to 2 in order. The replace puts the side prefix on the second and
        // third lines; the first gets it from the expected entry it is joined into.
        String packets = "packet pixeltrade 0 " + P + "common.network.PacketStoreInteract " + P + "common.network.PacketStoreInteract$Handler SERVER\n"
                + "packet pixeltrade 1 " + P + "common.network.PacketStorageQuery " + P + "common.network.PacketStorageQuery$Handler SERVER\n"
                + "packet pixeltrade 2 " + P + "common.network.PacketStorageResult " + P + "common.network.PacketStorageResult$Handler CLIENT\n";
        // Entries ending in a newline must match a whole line. The item, bus and item model
        // entries stop short, so only the start of those lines is fixed.
        String[] expected = {
                "server: block pixeltrade:pixelstore " + P + "common.block.BlockStore hardness -1.0\n",
                "server: item pixeltrade:pixelstore " + P + "common.item.ItemStore",
                "server: tile entity pixeltrade:pixelstore " + P + "common.tileentity.TileEntityStore\n",
                "server: " + packets.replace("\npacket", "\nserver: packet"),
                "server: gui handler pixeltrade " + P + "side.server.network.SNetworkManager\n",
                "alice: block pixeltrade:pixelstore " + P + "common.block.BlockStore hardness -1.0 tab economy\n",
                "alice: item pixeltrade:pixelstore " + P + "common.item.ItemStore",
                "alice: tile entity pixeltrade:pixelstore " + P + "side.client.tileentity.CTileEntityStore\n",
                "alice: " + packets.replace("\npacket", "\nalice: packet"),
                "alice: gui handler pixeltrade " + P + "side.client.network.CNetworkManager\n",
                "alice: bus " + P + "side.client.gui.overlay.OverlayStore.onRenderGameOverlay(",
                "alice: item model pixeltrade:pixelstore 0 -> pixeltrade:pixelstore#",
                "alice: renderer " + P + "side.client.tileentity.CTileEntityStore " + P + "side.client.render.TileEntityStoreRenderer\n",
                "alice: jei plugin " + P + "side.client.GuiHider\n",
                "alice: jei plugin " + P + "side.client.gui.jei.JeiScreenHandler\n" };
        for (String line : expected)
            assertTrue(out.contains(line), "missing: " + line + "\nin:\n" + out);
        // Any "error" at all fails the test, which is stricter than the "error:" check the other
        // tests use.
        assertFalse(out.contains("error"), out);
    }
}
