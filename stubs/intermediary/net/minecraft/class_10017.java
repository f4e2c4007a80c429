// Stand-in for the game's class_10017 (EntityRenderState).
package net.minecraft;

public class class_10017 {
    public boolean sneaking;
}
