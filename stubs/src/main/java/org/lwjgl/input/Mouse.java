// Stand-in for LWJGL 2's org.lwjgl.input.Mouse: not the real class; only what this project calls, and what the
// stand-in host needs. There is no mouse: the host queues events (standin.ClientDriver) and GUI code reads them.
// Coordinates are raw display pixels, y counted from the bottom, as LWJGL reports them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {

    private static final Deque<int[]> queue = new ArrayDeque<int[]>();
    /** x, y, button (-1 none), pressed (1/0), wheel delta */
    private static int[] event = { 0, 0, -1, 0, 0 };
    /** Where the cursor is (raw), as of the last event read or setCursorPosition. */
    private static int x;
    private static int y;

    // ---- host API (not LWJGL's) ----

    /** Queues one event: raw position, button (-1 for none), pressed or released, wheel delta. */
    public static void queue(int rawX, int rawY, int button, boolean pressed, int dWheel) {
        queue.add(new int[] { rawX, rawY, button, pressed ? 1 : 0, dWheel });
    }

    /** Drops every queued event. */
    public static void clear() {
        queue.clear();
    }

    // ---- LWJGL ----

    /** Moves to the next queued event; false when there is none. */
    public static boolean next() {
        if (queue.isEmpty())
            return false;
        event = queue.poll();
        x = event[0];
        y = event[1];
        return true;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static int getEventX() {
        return event[0];
    }

    public static int getEventY() {
        return event[1];
    }

    public static int getEventButton() {
        return event[2];
    }

    public static boolean getEventButtonState() {
        return event[3] != 0;
    }

    public static int getEventDWheel() {
        return event[4];
    }
}
