// Stand-in for the game's class_9998 (ArmorStandRenderState).
package net.minecraft;

public class class_9998 extends class_10017 {
}
