// Stand-in for the game's class_310 (Minecraft).
package net.minecraft;

public class class_310 {
    public static boolean hudHidden;

    public static boolean method_1498() {
        return !hudHidden;
    }
}
