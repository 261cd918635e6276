// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager: not the real class; only what this
// project calls. There is no GPU: only a translate/scale matrix stack is kept (the stand-in FontRenderer uses it to
// record where text lands); every other call does nothing.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {

    /** Current matrix: x' = scale * x + offset, per axis: {sx, sy, sz, tx, ty, tz}. */
    private static double[] matrix = identity();
    private static final Deque<double[]> stack = new ArrayDeque<double[]>();

    private static double[] identity() {
        return new double[] { 1, 1, 1, 0, 0, 0 };
    }

    // ---- host API (not Minecraft's) ----

    /** Clears the stack and the current matrix. */
    public static void resetMatrix() {
        stack.clear();
        matrix = identity();
    }

    /** Where GUI x lands after the current matrix. */
    public static double transformX(double x) {
        return matrix[0] * x + matrix[3];
    }

    /** Where GUI y lands after the current matrix. */
    public static double transformY(double y) {
        return matrix[1] * y + matrix[4];
    }

    // ---- matrix ----

    /** pushMatrix */
    public static void func_179094_E() {
        stack.push(matrix.clone());
    }

    /** popMatrix */
    public static void func_179121_F() {
        if (!stack.isEmpty())
            matrix = stack.pop();
    }

    /** translate(float) */
    public static void func_179109_b(float x, float y, float z) {
        translate(x, y, z);
    }

    /** translate(double) */
    public static void func_179137_b(double x, double y, double z) {
        translate(x, y, z);
    }

    private static void translate(double x, double y, double z) {
        matrix[3] += matrix[0] * x;
        matrix[4] += matrix[1] * y;
        matrix[5] += matrix[2] * z;
    }

    /** scale(float) */
    public static void func_179152_a(float x, float y, float z) {
        matrix[0] *= x;
        matrix[1] *= y;
        matrix[2] *= z;
    }

    // ---- state switches: nothing to do ----

    /** disableBlend */
    public static void func_179084_k() {
    }

    /** enableBlend */
    public static void func_179147_l() {
    }

    /** enableCull */
    public static void func_179089_o() {
    }

    /** disableCull */
    public static void func_179129_p() {
    }

    /** disableTexture2D */
    public static void func_179090_x() {
    }

    /** enableTexture2D */
    public static void func_179098_w() {
    }

    /** enableRescaleNormal */
    public static void func_179091_B() {
    }

    /** disableRescaleNormal */
    public static void func_179101_C() {
    }

    /** alphaFunc */
    public static void func_179092_a(int func, float ref) {
    }

    /** enableAlpha */
    public static void func_179141_d() {
    }

    /** shadeModel */
    public static void func_179103_j(int mode) {
    }

    /** enableColorMaterial */
    public static void func_179142_g() {
    }

    /** disableColorMaterial */
    public static void func_179119_h() {
    }

    /** color(r, g, b) */
    public static void func_179124_c(float red, float green, float blue) {
    }

    /** color(r, g, b, a) */
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    /** enableDepth */
    public static void func_179126_j() {
    }

    /** enableLighting */
    public static void func_179145_e() {
    }

    /** disableLighting */
    public static void func_179140_f() {
    }

    /** blendFunc */
    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    /** tryBlendFuncSeparate */
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {
    }

    public enum SourceFactor {
        ONE, SRC_ALPHA
    }

    public enum DestFactor {
        ZERO, ONE_MINUS_SRC_ALPHA
    }
}
