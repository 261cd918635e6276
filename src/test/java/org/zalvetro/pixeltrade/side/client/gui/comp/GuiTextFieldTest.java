/*
 * Tests GuiTextField through GuiComp's fire helpers. A digits-only subclass adds its rule on top
 * of the base filter, so typing mixed input shows both filters and the length cap at work. The
 * second test drives focus through a shared group, a field that cannot lose focus, and a plain
 * field that can.
 */
package org.zalvetro.pixeltrade.side.client.gui.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class GuiTextFieldTest {

    private static void type(GuiTextField field, String text) throws Exception {
        // Key code 0 sends each character down the filter path rather than the backspace path.
        for (char c : text.toCharArray()) GuiComp.fireKeyTyped(field, c, 0);
    }

    private static GuiTextField digits() {
        return new GuiTextField("") {
            @Override
            protected boolean filterAllowedCharacters(char c) {
                // Both filters must pass; the digit rule alone would already refuse the section
                // sign.
                return super.filterAllowedCharacters(c) && Character.isDigit(c);
            }
        };
    }

    @Test
    void typingFilterMaxLengthAndBackSpace() throws Exception {
        GuiTextField field = digits();
        field.setMaxStringLength(4);
        type(field, "12");
        assertEquals("", field.getText(), "an unfocused field takes nothing");

        field.setFocused(true);
        // Only 1, 2, 3 and 4 pass the filters, and the cap of 4 then drops 5, 6 and 7.
        type(field, "1a2\u00a7b34567");
        assertEquals("1234", field.getText());
        assertFalse(GuiComp.fireKeyTyped(field, 'x', 0), "a filtered key is left to others");

        // Backspace works with a null char because keyTyped checks the key code before the
        // character.
        assertTrue(GuiComp.fireKeyTyped(field, '\0', Keyboard.KEY_BACK));
        assertEquals("123", field.getText());
        assertFalse(GuiComp.fireKeyTyped(field, '\0', Keyboard.KEY_ESCAPE));
    }

    @Test
    void clicksAndGroupFocus() throws Exception {
        GuiTextField.Group group = new GuiTextField.Group();
        GuiTextField level = digits(), cost = digits();
        for (GuiTextField field : new GuiTextField[] { level, cost }) {
            field.setGroup(group);
            field.setCanLoseFocus(false);
            // Both fields are 64 by 9, and cost is moved to y 20, so a click at (5, 5) hits level
            // only.
            field.getRect().setSize(64, 9);
        }
        cost.getRect().setLocation(0, 20);
        group.set(cost);
        assertTrue(cost.isFocused());
        assertFalse(level.isFocused());

        assertTrue(GuiComp.fireMouseClicked(level, 5, 5, 0));
        assertTrue(level.isFocused());
        assertFalse(cost.isFocused());

        // With canLoseFocus false, an outside click returns false but keeps the focus.
        GuiComp.fireMouseClicked(level, 200, 200, 0);
        assertTrue(level.isFocused(), "a field that can't lose focus keeps it");

        GuiTextField loose = new GuiTextField("abc");
        loose.getRect().setSize(64, 9);
        GuiComp.fireMouseClicked(loose, 1, 1, 0);
        assertTrue(loose.isFocused());
        // An x of 100 lies past the width of 64, so the click is outside and the field loses
        // focus.
        GuiComp.fireMouseClicked(loose, 100, 1, 0);
        assertFalse(loose.isFocused());
    }
}
