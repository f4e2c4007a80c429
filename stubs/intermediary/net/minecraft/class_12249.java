// Stand-in for the game's class_12249 (RenderTypes).
package net.minecraft;

public class class_12249 {
    public static class_1921 method_75999() {
        return class_1921.text_background;
    }

    public static class_1921 method_76001() {
        return class_1921.text_background_see_through;
    }
}
