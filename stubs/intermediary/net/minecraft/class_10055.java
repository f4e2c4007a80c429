// Stand-in for the game's class_10055 (PlayerRenderState).
package net.minecraft;

public class class_10055 extends class_10017 {
}
