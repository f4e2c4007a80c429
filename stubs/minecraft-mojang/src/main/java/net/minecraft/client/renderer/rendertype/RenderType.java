// Stand-in for the game's RenderType.
package net.minecraft.client.renderer.rendertype;

public enum RenderType {
    text_background, text_background_see_through
}
