/*
 * Plays the store's trades end to end with Script.run and checks the transcript by substring. SALE
 * and BUY are setup scripts that leave alice's store at 0 64 0 with an open sell or buy offer, and
 * each test appends commands to one of them. "store" prints the tile entity's NBT, "inventory"
 * prints a player's Pokémon and balance, and "screen" prints drawn strings with their colour.
 * Checks can therefore match values such as "cost:100" or a grey "FF555555 Choose".
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Jobs 2-10 and 14: the store's trades, played through the screens as players do. Click points
 * are the GUI coordinates `screen` shows for each button.
 */
class TradeJobsTest {

    /** alice offers her Pikachu for 100 coins: Choose, the chooser's first cell, Confirm, the cost, Save. */
    private static final String[] SALE = { "join alice", "join bob", "pokemon alice pikachu 10 male", "money bob 500",
            "place alice 0 64 0", "use alice 0 64 0", "click alice 140 149", "click alice 143 64", "click alice 231 203",
            "type alice 100", "click alice 278 181" };

    /** alice asks for a female Eevee of level 10+ for 40 coins: Purchase tab, Choose, Eevee, gender box twice, level, cost, Save. */
    private static final String[] BUY = { "join alice", "join bob", "money alice 500", "pokemon bob eevee 12 female",
            "place alice 0 64 0", "use alice 0 64 0", "click alice 210 50", "click alice 140 149", "click alice 283 64",
            "click alice 231 203", "click alice 275 85", "click alice 275 85", "click alice 250 125", "key alice back",
            "type alice 10", "click alice 250 148", "type alice 40", "click alice 278 181" };

    /**
     * Each string holds several script lines joined by newlines, and Script.run joins its
     * arguments with newlines, so they expand in place. 213 204 is the offer dialog's main button:
     * Buy on a sale, and Sell on a purchase. In BOB_SELLS it opens bob's chooser, where he picks
     * the first cell and confirms.
     */
    private static final String BOB_BUYS = "use bob 0 64 0\nclick bob 213 204";
    private static final String BOB_SELLS = "use bob 0 64 0\nclick bob 213 204\nclick bob 143 64\nclick bob 231 203";

    /**
     * The setup is copied into an ArrayList because the list from Arrays.asList has a fixed size
     * and cannot take the extra lines.
     */
    private static String run(String[] setup, String... more) {
        List<String> lines = new ArrayList<>(Arrays.asList(setup));
        lines.addAll(Arrays.asList(more));
        String out = Script.run(lines.toArray(new String[0]));
        assertFalse(out.contains("error:"), out);
        return out;
    }

    /**
     * Unlike ClientJobsTest, each part is sought in the whole output, so it can pass on text
     * printed by any command. Tests that need one particular screen split the output first.
     */
    private static void has(String out, String... parts) {
        for (String part : parts)
            assertTrue(out.contains(part), "missing: " + part + "\nin:\n" + out);
    }

    @Test
    void placeAStore() {
        String out = run(new String[] { "join alice", "place alice 0 64 0", "store 0 64 0", "use alice 0 64 0", "screen alice" });
        has(out, "owner:\"alice\"", "> screen alice\norg.zalvetro.pixeltrade.side.client.gui.store.SceneStore");
    }

    @Test
    void manageShowsSaleAndPurchaseButNoInvoiceWithoutOffer() {
        String out = run(new String[] { "join alice", "place alice 0 64 0", "use alice 0 64 0", "screen alice",
                "click alice 282 51", "screen alice", "click alice 210 50", "screen alice" });
        // Splitting on the echoed command gives screens[0] as everything before the first screen.
        // Each screens[i] holds the i-th screen's output plus whatever later commands print before
        // the next screen.
        String[] screens = out.split("> screen alice");
        has(screens[1], "FFFFFFFF Sale", "Purchase", "Choose", "Cost:");
        has(screens[2], "Choose", "Cost:");
        // The Invoice tab at 282 51 does not open without an offer, so the second screen still
        // shows the Sale tab.
        assertFalse(screens[2].contains("Finish"), "the hidden Invoice tab opened:\n" + screens[2]);
        has(screens[3], "Purchase", "Level:");
    }

    @Test
    void offerAPokemonForSale() {
        // Chooser cells along y 64 sit at x 143, 171 and 197 for alice's first three Pokémon. She
        // has two, so the third click must not reveal bob's Snorlax.
        String out = run(new String[] { "join alice", "join bob", "pokemon alice pikachu 10 male", "pokemon alice eevee 7 female",
                "pokemon bob snorlax 30 male", "place alice 0 64 0", "use alice 0 64 0", "click alice 140 149",
                "click alice 171 64", "screen alice", "click alice 143 64", "screen alice", "click alice 197 64", "screen alice",
                "click alice 231 203", "type alice 100", "click alice 278 181", "store 0 64 0", "inventory alice" });
        String[] screens = out.split("> screen alice");
        has(screens[1], "Eevee", "Lvl 7");
        has(screens[2], "Pikachu", "Lvl 10");
        assertFalse(screens[3].contains("Snorlax"), "the chooser lists another player's Pokémon");
        // The Pikachu leaves alice's inventory for the offer while the Eevee stays at index 1. Her
        // balance is 0 because nothing has been sold yet.
        has(out, "direction:\"SELL\"", "cost:100", "Species:\"Pikachu\"", "> inventory alice\n(-1, 1) Eevee level 7 Female\nbalance 0");
    }

    @Test
    void changeThenCancelASale() {
        // Three backs erase the three digits of 100 before 250 is typed. 208 181 is Cancel, after
        // which the store NBT holds only id, owner and position and the Pikachu is back at index
        // 0.
        String out = run(SALE, "use alice 0 64 0", "screen alice", "click alice 250 148", "key alice back", "key alice back",
                "key alice back", "type alice 250", "click alice 278 181", "store 0 64 0",
                "use alice 0 64 0", "click alice 208 181", "store 0 64 0", "inventory alice");
        has(out, "FFFFFFFF 100", "FF555555 Choose", "FFFFFFFF Cancel", "cost:250", "direction:\"SELL\"",
                "> store 0 64 0\n{id:\"pixeltrade:pixelstore\",owner:\"alice\",x:0,y:64,z:0}",
                "> inventory alice\n(-1, 0) Pikachu level 10 Male");
    }

    @Test
    void askToBuyThenChangeAndCancel() {
        String out = run(BUY, "store 0 64 0", "use alice 0 64 0", "screen alice", "click alice 250 148", "key alice back",
                "key alice back", "type alice 60", "click alice 278 181", "store 0 64 0",
                "use alice 0 64 0", "click alice 208 181", "store 0 64 0");
        // Changing the cost to 60 leaves the stored requirement as it was.
        has(out, "cost:40,data:{gender:1b,level:10s,species:5s},direction:\"BUY\"", "Eevee", "FFFFFFFF 10", "FFFFFFFF 40",
                "cost:60,data:{gender:1b,level:10s,species:5s}", "> store 0 64 0\n{id:\"pixeltrade:pixelstore\",owner:\"alice\",x:0,y:64,z:0}");
    }

    @Test
    void buyFromAStore() {
        // Bob pays 100 of his 500, and alice's balance goes from 0 to 100 at once. The invoice
        // records bob's name.
        String out = run(SALE, "use bob 0 64 0", "screen bob", "click bob 213 204", "inventory bob", "inventory alice", "store 0 64 0");
        has(out, "FFFFFFFF Pikachu", "FFFFFFFF 100", "FFFFFFFF Buy", "> inventory bob\n(-1, 0) Pikachu level 10 Male\nbalance 400",
                "> inventory alice\nno Pokémon\nbalance 100", "username:\"bob\"");
    }

    @Test
    void sellToAStore() {
        String out = run(BUY, "pokemon bob pikachu 30 female", "use bob 0 64 0", "screen bob", "click bob 213 204",
                "click bob 143 64", "click bob 231 203", "inventory bob", "inventory alice", "store 0 64 0");
        // Bob's first chooser cell is the level 12 Eevee, which meets the level 10+ request.
        // Alice's 40 moves to bob at once (500 to 460), his Pikachu stays at index 1, and the
        // store gains an invoice naming him.
        has(out, "Lvl 10+", "FFFFFFFF 40", "FFFFFFFF Sell", "> inventory bob\n(-1, 1) Pikachu level 30 Female\nbalance 40",
                "> inventory alice\nno Pokémon\nbalance 460", "invoice:{date:", "Species:\"Eevee\"", "username:\"bob\"");
    }

    @Test
    void collectBothKindsOfFinishedTrade() {
        // 272 181 is Finish on the Invoice tab, and it resets the store to id, owner and position.
        // For a sale the coins were already paid, so alice keeps 100 and has no Pokémon.
        String sold = run(SALE, BOB_BUYS, "use alice 0 64 0", "screen alice", "click alice 272 181", "store 0 64 0", "inventory alice");
        has(sold, "FFE5E5E5 Customer", "FFFFFFFF bob", "Date", "FF66FF66 +100", "FFFFFFFF Finish",
                "> store 0 64 0\n{id:\"pixeltrade:pixelstore\",owner:\"alice\",x:0,y:64,z:0}", "no Pokémon\nbalance 100");

        String bought = run(BUY, BOB_SELLS, "use alice 0 64 0", "screen alice", "click alice 272 181", "store 0 64 0", "inventory alice");
        // For a purchase, Finish delivers bob's Eevee to alice. Her balance stays 460 because she
        // paid when bob sold.
        has(bought, "FFE5E5E5 Vendor", "FFFFFFFF bob", "FFFF6666 -40",
                "> store 0 64 0\n{id:\"pixeltrade:pixelstore\",owner:\"alice\",x:0,y:64,z:0}",
                "> inventory alice\n(-1, 0) Eevee level 12 Female\nbalance 460");
    }

    @Test
    void destroyAStore() {
        // Bob hitting alice's store opens nothing, while alice gets a confirm dialog. There, 180
        // 144 is Cancel, which keeps the offer and the sprite, and 250 144 is Destroy, which stops
        // bob's renderer drawing and returns the Pikachu.
        String out = run(SALE, "hit bob 0 64 0", "screen bob", "hit alice 0 64 0", "screen alice", "click alice 180 144",
                "screen alice", "store 0 64 0", "render bob", "hit alice 0 64 0", "click alice 250 144", "render bob",
                "inventory alice");
        has(out, "> screen bob\nno screen", "FFFFFFFF Destroy this store?", "FFFFFFFF Cancel", "FFFFFFFF Destroy",
                "> screen alice\nno screen\n> store 0 64 0\n{id:\"pixeltrade:pixelstore\",offer:",
                "> render bob\ntexture pixelmon:textures/sprites/pokemon/025.png", "> render bob\n> inventory alice\n(-1, 0) Pikachu level 10 Male");
        // A fresh run confirms that Destroy also removes the tile entity itself.
        assertTrue(Script.run(String.join("\n", SALE), "hit alice 0 64 0", "click alice 250 144", "store 0 64 0")
                .contains("no tile entity at 0 64 0"));
    }

    @Test
    void offerAndInvoiceSurviveReloadAndReachLateClients() {
        // Each reload must keep the offer, and later the invoice, and players who join after a
        // change must still receive it. Carol sees the sale on her HUD, dave, who is not the
        // owner, renders nothing, and alice gets the notification and her Customer invoice.
        String out = run(SALE, "reload 0 64 0", "join carol", "look carol 0 64 0", "hud carol", BOB_BUYS, "reload 0 64 0",
                "join dave", "render dave", "render alice", "use alice 0 64 0", "screen alice");
        has(out, "> hud carol\n", "FFFFFFFF alice", "FFFFFFFF Pikachu", "Cost: 100",
                "> render dave\n> render alice\ntexture pixeltrade:textures/gui/overlay/notification.png",
                "FFE5E5E5 Customer", "FFFFFFFF bob", "FF66FF66 +100");
    }
}
