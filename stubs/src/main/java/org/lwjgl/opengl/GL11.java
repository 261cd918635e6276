// Stand-in for LWJGL 2's org.lwjgl.opengl.GL11: not the real class; only what this project calls. There is no GPU:
// the constants are OpenGL's and the calls do nothing.
package org.lwjgl.opengl;

public class GL11 {

    public static final int GL_QUADS = 7;
    public static final int GL_GREATER = 516;
    public static final int GL_FLAT = 7424;
    public static final int GL_SMOOTH = 7425;

    public static void glRotatef(float angle, float x, float y, float z) {
    }
}
