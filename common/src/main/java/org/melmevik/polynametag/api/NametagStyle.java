/*
 * The resolved style of one name tag text draw, and whether this mod draws its background.
 */
package org.melmevik.polynametag.api;

public record NametagStyle(float x, float textY, float width, int textColor, boolean textShadow, int backgroundColor, boolean ownBackground) {
    public float getTextY() {
        return textY;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean getTextShadow() {
        return textShadow;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean getOwnBackground() {
        return ownBackground;
    }
}
