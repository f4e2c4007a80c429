// Stand-in for the game's VertexConsumer: prints a line per vertex.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4fc;

public class VertexConsumer {
    private final RenderType type;

    public VertexConsumer(RenderType type) {
        this.type = type;
    }

    public VertexConsumer addVertex(Matrix4fc pose, float x, float y, float z) {
        System.out.printf("vertex %s %s %s ", type, x, y);
        return this;
    }

    public VertexConsumer setColor(int color) {
        System.out.printf("%08x%n", color);
        return this;
    }

    /**
     * Drops the light, which the game's consumer stores on the vertex.
     */
    public void setLight(int light) {
    }
}
