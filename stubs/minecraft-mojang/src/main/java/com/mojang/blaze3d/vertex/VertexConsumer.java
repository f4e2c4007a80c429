// Stand-in for the game's VertexConsumer: prints each vertex once its colour is set.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4fc;

public class VertexConsumer {
    private final RenderType type;
    private float x;
    private float y;

    public VertexConsumer(RenderType type) {
        this.type = type;
    }

    public VertexConsumer addVertex(Matrix4fc pose, float x, float y, float z) {
        this.x = x;
        this.y = y;
        return this;
    }

    public VertexConsumer setColor(int color) {
        System.out.printf("vertex %s %s %s %08x%n", type, x, y, color);
        return this;
    }

    public void setLight(int light) {
    }
}
