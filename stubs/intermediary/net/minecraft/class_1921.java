// Stand-in for the game's class_1921 (RenderType).
package net.minecraft;

/**
 * The game's RenderType is a class, not an enum.
 */
public enum class_1921 {
    text_background, text_background_see_through;

    public static class_1921 method_49045() {
        return text_background;
    }

    public static class_1921 method_49046() {
        return text_background_see_through;
    }
}
