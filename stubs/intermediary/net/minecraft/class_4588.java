// Stand-in for the game's class_4588 (VertexConsumer): prints each vertex once its colour is set.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4588 {
    private final class_1921 type;
    private float x;
    private float y;

    public class_4588(class_1921 type) {
        this.type = type;
    }

    public class_4588 method_22918(Matrix4f pose, float x, float y, float z) {
        this.x = x;
        this.y = y;
        return this;
    }

    public class_4588 method_39415(int color) {
        System.out.printf("vertex %s %s %s %08x%n", type, x, y, color);
        return this;
    }

    public void method_60803(int light) {
    }
}
