// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard: not the real class; only what this project calls, and what the
// stand-in host needs. There is no keyboard: the host queues events (standin.ClientDriver) and GUI code reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {

    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_0 = 11;
    public static final int KEY_MINUS = 12;
    public static final int KEY_BACK = 14;
    public static final int KEY_SPACE = 57;

    private static final Deque<int[]> queue = new ArrayDeque<int[]>();
    private static int[] event = { 0, 0, 0 };

    // ---- host API (not LWJGL's) ----

    /** Queues one event: key code, character, pressed (true) or released. */
    public static void queue(int key, char character, boolean pressed) {
        queue.add(new int[] { key, character, pressed ? 1 : 0 });
    }

    /** Drops every queued event. */
    public static void clear() {
        queue.clear();
    }

    // ---- LWJGL ----

    public static void enableRepeatEvents(boolean enable) {
    }

    /** Moves to the next queued event; false when there is none. */
    public static boolean next() {
        if (queue.isEmpty())
            return false;
        event = queue.poll();
        return true;
    }

    public static int getEventKey() {
        return event[0];
    }

    public static char getEventCharacter() {
        return (char) event[1];
    }

    public static boolean getEventKeyState() {
        return event[2] != 0;
    }
}
