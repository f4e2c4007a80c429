// Stand-in for the game's class_327 (Font): prints each text draw, 6 pixels a character.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
    public enum class_6415 {
        field_33993, field_33994
    }

    public int width(class_2561 text) {
        return 6 * text.text().length();
    }

    public int method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f pose, class_4597 buffers, class_6415 mode, int backgroundColor, int light) {
        System.out.printf("text %s %s %s %08x %s %s %08x%n", text.text(), x, y, color, shadow, mode == class_6415.field_33994 ? "SEE_THROUGH" : "NORMAL", backgroundColor);
        return (int) x + width(text);
    }
}
