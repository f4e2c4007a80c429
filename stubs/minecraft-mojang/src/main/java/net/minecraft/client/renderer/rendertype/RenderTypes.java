// Stand-in for the game's RenderTypes.
package net.minecraft.client.renderer.rendertype;

public class RenderTypes {
    public static RenderType textBackground() {
        return RenderType.text_background;
    }

    public static RenderType textBackgroundSeeThrough() {
        return RenderType.text_background_see_through;
    }
}
