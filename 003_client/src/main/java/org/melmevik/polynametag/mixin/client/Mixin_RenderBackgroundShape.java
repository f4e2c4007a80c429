/*
 * Replaces the nametag label's plain background fill with custom shaped quads. It wraps the text
 * draw call so the wrapped code runs first. When NametagRenderer enables a custom background and
 * the label asked for a visible fill, it emits quads from NametagRenderer's shared vertex array
 * into the same buffer source. It then clears the fill before the original draw runs.
 */
package org.melmevik.polynametag.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Replaces the text renderer's flat background fill behind nametags with the shaped
// background quads supplied by NametagRenderer, when a custom background is enabled.
@Mixin(targets = "net/minecraft/class_897")
public abstract class Mixin_RenderBackgroundShape {

    /**
     * Wrap the {@code Font.drawInBatch} call inside {@code EntityRenderer.renderLabelIfPresent}.
     */
    @WrapOperation(
        method = "method_3926",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)I"
        )
    )
    private int polynametag$drawShapedBackground(
            class_327 font,
            class_2561 label,
            float textX,
            float textY,
            int color,
            boolean dropShadow,
            Matrix4f pose,
            class_4597 bufferSource,
            class_327.class_6415 displayMode,
            int fillColor,
            int light,
            Operation<Integer> original
    ) {
        if (NametagRenderer.useCustomBackground()) {
            // Unsigned shift isolates the alpha byte, e.g. 0x40000000 gives 0x40; zero alpha means
            // no fill was requested, so nothing is drawn and fillColor passes through unchanged.
            if ((fillColor >>> 24) != 0) {
                // The layer choice follows the text's display mode, so see-through labels get a
                // matching background layer.
                boolean seeThrough = displayMode == class_327.class_6415.field_33994;
                // Render our own shaped background quads at z=0.01.
                class_1921 type = seeThrough
                    ? class_1921.method_49046()
                    : class_1921.method_49045();
                class_4588 consumer = bufferSource.getBuffer(type);
                // The quad color always comes from NametagRenderer; the incoming fillColor only
                // gates whether quads are drawn.
                int argb = NametagRenderer.backgroundArgb();
                float[] vertices = NametagRenderer.backgroundQuadBuffer();
                // The return value counts the floats of vertices to read; the third argument is -2
                // times textX, e.g. textX = -20 gives 40.
                int count = NametagRenderer.backgroundQuads(textX, textY, -textX * 2F);
                // Floats are read as x,y pairs, so 8 floats yield 4 vertices.
                for (int i = 0; i < count; i += 2) {
                    consumer.method_22918(pose, vertices[i], vertices[i + 1], 0.01F).method_39415(argb).method_60803(light);
                }
                // Pass fillColor=0 so MC does NOT draw its own background rectangle.
                fillColor = 0;
            }
        }

        // Render the text itself.
        return original.call(font, label, textX, textY, color, dropShadow, pose, bufferSource, displayMode, fillColor, light);
    }
}
