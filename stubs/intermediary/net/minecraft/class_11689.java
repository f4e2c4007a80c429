// Stand-in for the game's class_11689 (NameTagFeatureRenderer): draws submitted name tags as vanilla does.
package net.minecraft;

import org.joml.Matrix4f;

/**
 * Uses an identity pose and fixed light; the game takes both from each submit.
 */
public class class_11689 {
    private final class_327 font = new class_327();

    public void method_73014(class_11661 storage, class_4597 buffers) {
        Matrix4f pose = new Matrix4f();
        for (class_11661.class_11672 tag : storage.nameTags) {
            float x = -(font.width(tag.text()) / 2);
            if (!tag.sneaking()) {
                font.method_27522(tag.text(), x, 0, 0x20FFFFFF, false, pose, buffers, class_327.class_6415.field_33994, 0x3F000000, 0xF000F0);
            }
            font.method_27522(tag.text(), x, 0, tag.sneaking() ? 0x20FFFFFF : 0xFFFFFFFF, false, pose, buffers, class_327.class_6415.field_33993, tag.sneaking() ? 0x3F000000 : 0, 0xF000F0);
        }
    }
}
