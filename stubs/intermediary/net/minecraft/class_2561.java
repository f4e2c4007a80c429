// Stand-in for the game's class_2561 (Component).
package net.minecraft;

public record class_2561(String text) {
}
