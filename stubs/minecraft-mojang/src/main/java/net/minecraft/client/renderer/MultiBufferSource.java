// Stand-in for the game's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.rendertype.RenderType;

/**
 * A class here, unlike the game's interface.
 */
public class MultiBufferSource {
    public VertexConsumer getBuffer(RenderType type) {
        return new VertexConsumer(type);
    }
}
