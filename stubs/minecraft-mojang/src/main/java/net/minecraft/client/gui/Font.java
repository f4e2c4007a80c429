// Stand-in for the game's Font: prints each text draw, 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import org.joml.Matrix4fc;

public class Font {
    public enum DisplayMode {
        NORMAL, SEE_THROUGH
    }

    public int width(Component text) {
        return 6 * text.text().length();
    }

    /**
     * Only prints; the game's Font also fills a box for nonzero backgroundColor.
     */
    public void drawInBatch(Component text, float x, float y, int color, boolean shadow, Matrix4fc pose, MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int light) {
        System.out.printf("text %s %s %s %08x %s %s %08x%n", text.text(), x, y, color, shadow, mode, backgroundColor);
    }
}
