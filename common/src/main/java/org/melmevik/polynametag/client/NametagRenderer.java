/*
 * Resolves the style of each vanilla name tag text draw and builds the custom background as quads
 * in one shared buffer. Another mod takes over its tags' background with setBackgroundYielded.
 */
package org.melmevik.polynametag.client;

import org.melmevik.polynametag.api.NametagStyle;

public final class NametagRenderer {
    private static final int MAX_RADIUS = 4;
    /** Room for the largest shape: MAX_RADIUS rows at the top and at the bottom, and the middle. */
    private static final float[] QUADS = new float[(2 * MAX_RADIUS + 1) * 8];
    private static boolean backgroundYielded;

    public static boolean useCustomBackground() {
        return PolyNametagConfig.isEnabled() && PolyNametagConfig.isCustomBackground();
    }

    public static int backgroundArgb() {
        return PolyNametagConfig.getBackgroundColor();
    }

    public static float[] backgroundQuadBuffer() {
        return QUADS;
    }

    /** Writes vanilla's box behind the text, its corners rounded by rows 1 high, and returns the float count. */
    public static int backgroundQuads(float x, float y, float width) {
        float left = x - 1;
        float right = x + width;
        float top = y - 1;
        float bottom = y + 9;
        float r = Math.max(0, Math.min(MAX_RADIUS, PolyNametagConfig.getBackgroundRadius()));
        int n = (int) Math.ceil(r);
        int count = 0;
        for (int i = 0; i < n; i++) {
            // Row i from the outer edge ends where the corner's circle crosses the row's middle.
            float d = r - i - 0.5f;
            float inset = r - (float) Math.sqrt(Math.max(0, r * r - d * d));
            count = quad(count, left + inset, top + i, right - inset, top + i + 1);
            count = quad(count, left + inset, bottom - i - 1, right - inset, bottom - i);
        }
        return quad(count, left, top + n, right, bottom - n);
    }

    public static int backgroundQuads(NametagStyle style) {
        return backgroundQuads(style.x(), style.textY(), style.width());
    }

    private static int quad(int at, float left, float top, float right, float bottom) {
        float[] corners = {left, bottom, left, top, right, top, right, bottom};
        System.arraycopy(corners, 0, QUADS, at, 8);
        return at + 8;
    }

    /** A shadow is never added to the see-through pass, where it would show through walls. */
    public static NametagStyle resolve(int color, boolean shadow, int backgroundColor, boolean seeThrough, float x, float y, float width) {
        boolean own = useCustomBackground() && backgroundColor >>> 24 != 0;
        boolean textShadow = shadow || PolyNametagConfig.isEnabled() && PolyNametagConfig.isTextShadow() && !seeThrough;
        return new NametagStyle(x, y, width, color, textShadow, own ? backgroundArgb() : backgroundColor, own);
    }

    public static int vanillaBackgroundColor(NametagStyle style) {
        return style.ownBackground() ? 0 : style.backgroundColor();
    }

    public static boolean getBackgroundYielded() {
        return backgroundYielded;
    }

    public static void setBackgroundYielded(boolean yielded) {
        backgroundYielded = yielded;
    }
}
