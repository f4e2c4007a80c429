// Stand-in for the game's NameTagFeatureRenderer: draws submitted name tags as vanilla does.
package net.minecraft.client.renderer.feature;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeStorage;
import org.joml.Matrix4f;

/**
 * Every tag gets an identity pose, y 0 and fixed light; the game stores these per submit.
 */
public class NameTagFeatureRenderer {
    private final Font font = new Font();

    public void renderTranslucent(SubmitNodeStorage storage, MultiBufferSource buffers) {
        Matrix4f pose = new Matrix4f();
        for (SubmitNodeStorage.NameTagSubmit tag : storage.nameTags) {
            float x = -(font.width(tag.text()) / 2);
            if (!tag.sneaking()) {
                font.drawInBatch(tag.text(), x, 0, 0x20FFFFFF, false, pose, buffers, Font.DisplayMode.SEE_THROUGH, 0x3F000000, 0xF000F0);
            }
            font.drawInBatch(tag.text(), x, 0, tag.sneaking() ? 0x20FFFFFF : 0xFFFFFFFF, false, pose, buffers, Font.DisplayMode.NORMAL, tag.sneaking() ? 0x3F000000 : 0, 0xF000F0);
        }
    }
}
