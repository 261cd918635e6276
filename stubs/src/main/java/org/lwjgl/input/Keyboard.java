// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard: not the real class; only what this project calls, and what the
// stand-in host needs. There is no keyboard: the host queues events (standin.ClientDriver) and GUI code reads them.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {

    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_2 = 3;
    public static final int KEY_3 = 4;
    public static final int KEY_4 = 5;
    public static final int KEY_5 = 6;
    public static final int KEY_6 = 7;
    public static final int KEY_7 = 8;
    public static final int KEY_8 = 9;
    public static final int KEY_9 = 10;
    public static final int KEY_0 = 11;
    public static final int KEY_MINUS = 12;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_RETURN = 28;
    public static final int KEY_SPACE = 57;
    public static final int KEY_HOME = 199;
    public static final int KEY_UP = 200;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_END = 207;
    public static final int KEY_DOWN = 208;
    public static final int KEY_DELETE = 211;

    private static final Deque<int[]> queue = new ArrayDeque<int[]>();
    private static int[] event = { 0, 0, 0 };
    private static boolean repeatEvents;

    // ---- host API (not LWJGL's) ----

    /** Queues one event: key code, character, pressed (true) or released. */
    public static void queue(int key, char character, boolean pressed) {
        queue.add(new int[] { key, character, pressed ? 1 : 0 });
    }

    /** Drops every queued event. */
    public static void clear() {
        queue.clear();
    }

    /** Whether repeat events were last turned on. */
    public static boolean areRepeatEventsEnabled() {
        return repeatEvents;
    }

    // ---- LWJGL ----

    public static void enableRepeatEvents(boolean enable) {
        repeatEvents = enable;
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
