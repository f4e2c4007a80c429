// Stand-in for the game's class_897 (EntityRenderer): draws a name tag as vanilla does.
package net.minecraft;

import org.joml.Matrix4f;

public class class_897 {
    private final class_327 font = new class_327();

    /**
     * Identity pose here; the game first moves and scales the tag.
     */
    public void method_3926(class_10017 state, class_2561 text, class_4597 buffers) {
        float x = -(font.width(text) / 2);
        Matrix4f pose = new Matrix4f();
        if (!state.sneaking) {
            font.method_27522(text, x, 0, 0x20FFFFFF, false, pose, buffers, class_327.class_6415.field_33994, 0x3F000000, 0xF000F0);
        }
        font.method_27522(text, x, 0, state.sneaking ? 0x20FFFFFF : 0xFFFFFFFF, false, pose, buffers, class_327.class_6415.field_33993, state.sneaking ? 0x3F000000 : 0, 0xF000F0);
    }
}
