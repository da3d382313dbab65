/*
 * Builds Android ColorMatrix filters and sets them on an ImageView, one static method per effect.
 * The effects are built from four helpers: saturation, per-channel scale, a shared factor and
 * offset, and a 3 x 3 channel mix. set multiplies the steps in argument order, so a two-step
 * effect applies its first step to the colours and then its second.
 */
package com.synorio.touchretouchwithguide.Subfile;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The Pro Edit effects: each sets its own colour filter on the view.
 */
public class Effects {
    /**
     * Rows for red, green and blue output, three input weights each, in the layout mix expects.
     */
    private static final float[] SEPIA = {.393f, .769f, .189f, .349f, .686f, .168f, .272f, .534f, .131f};

    public static void applyEffectNone(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        set(view, saturation(0));
    }

    /**
     * Sepia: white input gives red 0.393 + 0.769 + 0.189 = 1.351 times 255, clamped to 255.
     */
    public static void applyEffect2(ImageView view) {
        set(view, mix(SEPIA));
    }

    /** Inverted. */
    public static void applyEffect3(ImageView view) {
        set(view, linear(-1, 255));
    }

    /** Red, green and blue tints. */
    public static void applyEffect4(ImageView view) {
        set(view, scale(1.3f, .9f, .9f));
    }

    /**
     * The green and blue tints repeat effect 4 with the boosted channel moved.
     */
    public static void applyEffect5(ImageView view) {
        set(view, scale(.9f, 1.3f, .9f));
    }

    public static void applyEffect6(ImageView view) {
        set(view, scale(.9f, .9f, 1.3f));
    }

    /** High and low contrast. */
    public static void applyEffect7(ImageView view) {
        set(view, linear(1.5f, -64));
    }

    /**
     * Middle grey stays about where it is: 0.6 x 128 + 51 is about 128.
     */
    public static void applyEffect8(ImageView view) {
        set(view, linear(.6f, 51));
    }

    /** Brighter and darker. */
    public static void applyEffect9(ImageView view) {
        set(view, linear(1, 50));
    }

    public static void applyEffect10(ImageView view) {
        set(view, linear(1, -50));
    }

    /** Saturated and faded. */
    public static void applyEffect11(ImageView view) {
        set(view, saturation(2));
    }

    public static void applyEffect12(ImageView view) {
        set(view, saturation(.4f));
    }

    /** Warm and cool. */
    public static void applyEffect13(ImageView view) {
        set(view, scale(1.2f, 1.05f, .8f));
    }

    public static void applyEffect14(ImageView view) {
        set(view, scale(.8f, 1.05f, 1.2f));
    }

    /** Black and white. */
    public static void applyEffect15(ImageView view) {
        set(view, saturation(0), linear(2.5f, -192));
    }

    /** Vintage: faded sepia. */
    public static void applyEffect16(ImageView view) {
        set(view, mix(SEPIA), linear(.8f, 26));
    }

    /** Channels swapped. */
    public static void applyEffect17(ImageView view) {
        set(view, mix(0, 0, 1, 1, 0, 0, 0, 1, 0));
    }

    /** Purple. */
    public static void applyEffect18(ImageView view) {
        set(view, scale(1.2f, .8f, 1.2f));
    }

    /** Night vision. */
    public static void applyEffect19(ImageView view) {
        set(view, saturation(0), scale(.6f, 1.1f, .6f));
    }

    /** Vivid. */
    public static void applyEffect20(ImageView view) {
        set(view, saturation(1.5f), linear(1.2f, -26));
    }

    private static void set(ImageView view, ColorMatrix... steps) {
        ColorMatrix matrix = new ColorMatrix();
        for (ColorMatrix step : steps) {
            // postConcat applies each step after those already in matrix, so steps act in the
            // order given.
            matrix.postConcat(step);
        }
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha keeps a scale of 1.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /** Each colour becomes factor * colour + offset. */
    private static ColorMatrix linear(float factor, float offset) {
        // Offsets are in 0 to 255 colour units and results are clamped: linear(-1, 255) maps 40 to
        // 215, and linear(1.5, -64) keeps 128 at 128. The alpha row is left unchanged.
        return new ColorMatrix(new float[]{factor, 0, 0, 0, offset, 0, factor, 0, 0, offset, 0, 0, factor, 0, offset, 0, 0, 0, 1, 0});
    }

    /** A 3x3 mix of red, green and blue, row by row. */
    private static ColorMatrix mix(float... m) {
        // The alpha row and all offsets stay at identity and zero, so only the colours are mixed.
        return new ColorMatrix(new float[]{m[0], m[1], m[2], 0, 0, m[3], m[4], m[5], 0, 0, m[6], m[7], m[8], 0, 0, 0, 0, 0, 1, 0});
    }
}
