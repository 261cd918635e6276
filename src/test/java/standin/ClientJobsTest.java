/*
 * Runs scripted sessions through Script.run and checks what the client side printed for the
 * store's screens, HUD overlay and block renderer. Each test joins START with SELL, buy(...) or
 * its own commands. run flattens the parts in order and fails on any "error:" or "missing texture"
 * text. after then cuts out the lines printed under one given run of one command, and has looks in
 * those lines for drawn strings. Those strings carry a colour before the text, so a check can tell
 * a grey button from a white one.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Jobs 11–15, the "Resources" issue and the mistakes the client checks, run through the mod's client code. */
class ClientJobsTest {

    /** Two players; alice has a Pikachu, bob 500 coins; alice places a store at 0 64 0. */
    private static final String[] START = { "join alice", "join bob", "pokemon alice pikachu 10 male", "money bob 500",
            "place alice 0 64 0" };
    /** alice offers her Pikachu for 100 at 0 64 0 (the Sale tab, Choose, the first cell, Confirm, cost, Save). */
    private static final String[] SELL = { "use alice 0 64 0", "click alice 140 149", "click alice 143 64",
            "click alice 231 203", "type alice 100", "click alice 278 181" };

    /** alice asks at 4 64 0 for a female Eevee of level 10 or more for 40; LEVEL is typed into the level field. */
    private static String[] buy(String level) {
        // The script places a second store at 4 64 0, switches to the Purchase tab at 210 50,
        // picks Eevee at 283 64 and clicks the gender box at 275 85 twice, then fills in level and
        // cost. The back key deletes one character from the level field before the level is typed.
        // level goes into the type command unchanged, so a test can pass letters such as "1z0" to
        // see what the field keeps.
        return new String[] { "place alice 4 64 0", "use alice 4 64 0", "click alice 210 50", "click alice 140 149",
                "click alice 283 64", "click alice 231 203", "click alice 275 85", "click alice 275 85",
                "click alice 250 125", "key alice back", "type alice " + level, "click alice 250 148",
                "type alice 40", "click alice 278 181" };
    }

    /**
     * Parts are joined in the order given, so a later part can rely on the stores and Pokémon an
     * earlier one set up. Each check passes the whole output as its message, so a failure shows
     * the full transcript.
     */
    private static String run(String[]... parts) {
        List<String> lines = new ArrayList<String>();
        for (String[] part : parts)
            lines.addAll(Arrays.asList(part));
        String out = Script.run(lines.toArray(new String[0]));
        assertFalse(out.contains("error:"), out);
        assertFalse(out.contains("missing texture"), out);
        return out;
    }

    /** The lines printed by the n-th (from 0) run of COMMAND. */
    private static List<String> after(String out, String command, int n) {
        // A line starting with "> " is taken as an echoed command and switches collection on or
        // off; any other line is kept only while the wanted run is open. Because &&
        // short-circuits, n drops only on headers equal to "> " + command, so it counts runs of
        // that exact command. The header that finds n at 0 opens collection and leaves n at -1,
        // and every later header closes it. With two "> hud bob" blocks and n = 1, the first sets
        // n to 0 and collects nothing; the second opens and collects up to the next header.
        List<String> lines = new ArrayList<String>();
        boolean in = false;
        for (String line : out.split("\n")) {
            if (line.startsWith("> "))
                in = line.equals("> " + command) && n-- == 0;
            else if (in)
                lines.add(line);
        }
        // n still at 0 or above means fewer than n + 1 runs were found. The message prints n after
        // the countdown, so it shows what was left, not the index asked for.
        assertTrue(n < 0, "no run " + n + " of " + command + " in:\n" + out);
        return lines;
    }

    /** Asserts that some line ends with " " + each text (a drawn string's colour and text, or its text). */
    private static void has(List<String> lines, String... texts) {
        // Each text is sought on its own, in any order, and one line may satisfy several. The
        // leading space lets "Save" match "FF555555 Save" without naming the colour, but it also
        // matches any other line ending in " Save".
        for (String text : texts) {
            boolean found = false;
            for (String line : lines)
                found |= line.endsWith(" " + text) || line.equals(text);
            assertTrue(found, "no \"" + text + "\" in:\n" + String.join("\n", lines));
        }
    }

    @Test
    void everyStoreScreenFindsItsTexturesAndTextsAndHidesJei() {
        // Bob meets the purchase offer at 0 64 0 first and the sale at 4 64 0 second. He then buys
        // the Pikachu so that alice's Invoice tab has something to show.
        String out = run(START, new String[] { "use alice 0 64 0", "screen alice", // manage: Sale tab
                "click alice 210 50", "screen alice", // Purchase tab
                "click alice 140 149", "screen alice", // species chooser
                "click alice 143 64", "click alice 231 203", "click alice 250 148", "type alice 40",
                "click alice 278 181", // BUY: Bulbasaur, level 0+, 40
                "place alice 4 64 0", "use alice 4 64 0", "click alice 140 149", "click alice 143 64",
                "screen alice", // the owner's chooser
                "click alice 231 203", "type alice 100", "click alice 278 181", // SELL: Pikachu, 100
                "use bob 0 64 0", "screen bob", "key bob escape", // Sale offer dialog
                "use bob 4 64 0", "screen bob", // Purchase offer dialog
                "click bob 277 31", "screen bob", // summary
                "click bob 329 220", "click bob 213 204", // Back, Buy
                "use alice 4 64 0", "click alice 282 51", "screen alice", "key alice escape", // Invoice tab
                "hit alice 0 64 0", "screen alice" }); // destroy dialog
        // Expected texts follow the order in which each player's screen commands run: six for
        // alice, three for bob. "Lvl 10 HP 28/28" follows from the stub's HP formula: with
        // Pikachu's base HP of 35 and HP IV (25 * 7) % 32 = 15, (70 + 15 + 0) * 10 / 100 + 10 + 10
        // = 28.
        String[][] screens = { { "alice", "FF555555 Save" }, { "alice", "Level:" }, { "alice", "FF555555 Confirm" },
                { "alice", "Lvl 10 HP 28/28" }, { "bob", "Sell" }, { "bob", "Buy" }, { "bob", "No. 25" },
                { "alice", "Customer" }, { "alice", "Destroy this store?" } };
        // One counter per player, so each entry reads the next unread screen of its own player
        // rather than the overall n-th screen. The post-increment passes the old count, so the
        // third alice entry reads run 2 of "screen alice".
        int[] seen = new int[2];
        for (String[] screen : screens) {
            List<String> lines = after(out, "screen " + screen[0], seen["alice".equals(screen[0]) ? 0 : 1]++);
            // The first two printed lines of every screen are fixed: the open screen's class, then
            // the JEI state, which must be hidden on every store screen.
            assertEquals("org.zalvetro.pixeltrade.side.client.gui.store.SceneStore", lines.get(0));
            assertEquals("jei: hidden", lines.get(1));
            has(lines, screen[1]);
            // From the third line on, no text may mention anything missing or contain "gui.". A
            // lang key shown as it is, like the Pokémon class's egg description key, would contain
            // it.
            for (String line : lines.subList(2, lines.size()))
                assertFalse(line.contains("missing") || line.contains("gui."), line);
        }
    }

    @Test
    void pokemonSummaryOpensFromChooserDialogAndInvoiceAndBackReturns() {
        // Summary is reached three ways: a right click on a chooser cell, 277 31 in bob's offer
        // dialog, and 140 149 on alice's Invoice tab; 329 220 is Back each time. Bob walks the
        // tabs at x 196, 244 and 292 along y 220 before going back and buying.
        String out = run(START, new String[] { "use alice 0 64 0", "click alice 140 149",
                "click alice 143 64 right", "screen alice", "click alice 329 220", "screen alice",
                "click alice 231 203", "type alice 100", "click alice 278 181",
                "use bob 0 64 0", "click bob 277 31", "screen bob", "click bob 196 220", "screen bob",
                "click bob 244 220", "screen bob", "click bob 292 220", "screen bob", "click bob 329 220",
                "screen bob", "click bob 213 204",
                "use alice 0 64 0", "click alice 282 51", "click alice 140 149", "screen alice",
                "click alice 329 220", "screen alice" });
        has(after(out, "screen alice", 0), "No. 25", "Lvl 10", "Pikachu", "Static", "Summary", "Extra"); // chooser's
        // The white Confirm shows that the pick survived the trip through the summary.
        has(after(out, "screen alice", 1), "FFE0E0E0 _", "FFFFFFFF Confirm"); // back in the chooser, Pikachu picked
        has(after(out, "screen bob", 0), "No. 25", "Lvl 10", "Pikachu", "Total Exp.", "Static"); // Summary tab
        has(after(out, "screen bob", 1), "Thundershock", "30/30", "Slam", "Power:"); // Moves
        has(after(out, "screen bob", 2), "HP", "Attack", "Speed", "Nature", "Hardy"); // Stats
        // "Atk: 26" matches the Attack IV the Pokémon class derives for dex 25: (25 * 7 + 11) % 32
        // = 186 % 32 = 26. Since the HP IV works out to 15, "HP: 0" can only come from the EV
        // list.
        has(after(out, "screen bob", 3), "IVs", "EVs", "Atk: 26", "HP: 0"); // Extra
        has(after(out, "screen bob", 4), "Pikachu", "FFFFFFFF 100", "Buy"); // back in the Purchase dialog
        has(after(out, "screen alice", 2), "No. 25", "Lvl 10", "Pikachu"); // the invoice's
        has(after(out, "screen alice", 3), "Customer", "bob", "Finish"); // back in the Invoice tab
    }

    @Test
    void overlayShowsOpenSellAndBuyOffersOnly() {
        // Three stores: an open sale at 0 64 0, an open purchase at 4 64 0, and one with no offer
        // at 8 64 0. Bob then buys the Pikachu and looks at the first store again.
        String out = run(START, SELL, buy("10"), new String[] { "place alice 8 64 0",
                "look bob 0 64 0", "hud bob", "look bob 4 64 0", "hud bob", "look bob 8 64 0", "hud bob",
                "use bob 0 64 0", "click bob 213 204", "look bob 0 64 0", "hud bob" });
        has(after(out, "hud bob", 0), "alice", "Sells", "Pikachu", "Lvl 10", "Cost: 100");
        has(after(out, "hud bob", 1), "alice", "Buys", "Eevee", "Lvl 10+", "Cost: 40");
        // An empty list means the hud command printed nothing at all, not even the owner's name.
        assertEquals(Arrays.asList(), after(out, "hud bob", 2)); // no offer
        assertEquals(Arrays.asList(), after(out, "hud bob", 3)); // finished
    }

    @Test
    void rendererBindsTheSpriteOrTheOwnersNotification() {
        // Before the purchase, both players' renderers bind the Pikachu sprite. Afterwards only
        // alice, who owns the finished trade, binds the notification texture, and bob binds
        // nothing.
        String out = run(START, SELL, new String[] { "render alice", "render bob", "use bob 0 64 0",
                "click bob 213 204", "render alice", "render bob" });
        String sprite = "texture pixelmon:textures/sprites/pokemon/025.png";
        assertEquals(Arrays.asList(sprite), after(out, "render alice", 0));
        assertEquals(Arrays.asList(sprite), after(out, "render bob", 0));
        assertEquals(Arrays.asList("texture pixeltrade:textures/gui/overlay/notification.png"),
                after(out, "render alice", 1));
        assertEquals(Arrays.asList(), after(out, "render bob", 1));
    }

    @Test
    void clientRefusesBadCostsLettersShortMoneyAndUnfitPokemon() {
        // Bob has only 50 coins and one level 5 Eevee, so he can neither pay alice's 100 nor meet
        // her level 10+ request. Each refusal is checked on screen and also by the store NBT and
        // bob's inventory staying as they were.
        String out = run(START, new String[] { "money bob 50", "pokemon bob eevee 5 female", "use alice 0 64 0",
                "click alice 140 149", "click alice 143 64", "click alice 231 203", "screen alice",
                "type alice 0", "screen alice", "key alice back", "type alice 1x0y0", "screen alice",
                "click alice 278 181",
                "use bob 0 64 0", "screen bob", "click bob 213 204", "store 0 64 0", "key bob escape" },
                buy("1z0"), new String[] { "store 4 64 0", "key alice escape",
                "use bob 4 64 0", "click bob 213 204", "click bob 143 64", "screen bob", "click bob 231 203",
                "screen bob", "store 4 64 0", "inventory bob" });
        // FFFFAAAA marks the cost text as invalid and FF555555 is a grey button. An empty field
        // and 0 both keep Save grey, while "1x0y0" keeps only its digits, giving 100 and a white
        // Save.
        has(after(out, "screen alice", 0), "FFFFAAAA _", "FF555555 Save"); // empty cost
        has(after(out, "screen alice", 1), "FFFFAAAA 0", "FF555555 Save"); // zero cost
        has(after(out, "screen alice", 2), "FFFFFFFF 100", "FFFFFFFF Save"); // letters ignored
        // The cost turns FFFF6666 because 100 exceeds bob's 50. He presses Buy anyway, and the
        // store still holds a SELL offer with no invoice.
        has(after(out, "screen bob", 0), "FFFF6666 100", "FF555555 Buy"); // bob has 50
        String sell = after(out, "store 0 64 0", 0).get(0);
        assertTrue(sell.contains("direction:\"SELL\"") && !sell.contains("invoice"), sell); // nothing sent
        // The letter in "1z0" is dropped here too, so the stored level is 10.
        assertTrue(after(out, "store 4 64 0", 0).get(0).contains("level:10s"), out); // "1z0" typed
        // Bob presses Confirm though it is grey, and the next screen is still the chooser with
        // Confirm grey.
        has(after(out, "screen bob", 1), "Lvl 5 HP 20/20", "FF555555 Confirm"); // Eevee 5 < 10
        has(after(out, "screen bob", 2), "FF555555 Confirm"); // still the chooser
        List<String> store = after(out, "store 4 64 0", 1);
        assertTrue(store.get(0).contains("direction:\"BUY\"") && !store.get(0).contains("invoice"), out);
        // The Eevee is still in the same place and the balance is still 50, so nothing changed
        // hands.
        has(after(out, "inventory bob", 0), "(-1, 0) Eevee level 5 Female", "balance 50");
    }
}
