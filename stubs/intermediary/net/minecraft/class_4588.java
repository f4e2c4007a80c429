// Stand-in for the game's class_4588 (VertexConsumer): prints a line per vertex.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4588 {
    private final class_1921 type;

    public class_4588(class_1921 type) {
        this.type = type;
    }

    public class_4588 method_22918(Matrix4f pose, float x, float y, float z) {
        System.out.printf("vertex %s %s %s ", type, x, y);
        return this;
    }

    public class_4588 method_39415(int color) {
        System.out.printf("%08x%n", color);
        return this;
    }

    public void method_60803(int light) {
    }
}
