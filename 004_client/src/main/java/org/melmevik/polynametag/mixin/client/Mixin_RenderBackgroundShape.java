/*
 * Wraps the nametag text draw so that, when a custom background is enabled and the requested
 * background is visible, a background shape supplied by NametagRenderer is emitted into the same
 * buffer source first. The text call then still runs with its background colour cleared.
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

/**
 * Replaces the stock background quad (drawn via {@code Font#drawInBatch}'s background colour arg)
 * with the configured background shape, then passes a zero background colour on to the text draw.
 */
@Mixin(targets = "net/minecraft/class_897")
public abstract class Mixin_RenderBackgroundShape {

    @WrapOperation(method = "method_3926", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)V"))
    private void polynametag$drawShapedBackground(class_327 font, class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 bufferSource, class_327.class_6415 displayMode, int backgroundColor, int packedLightCoords, Operation<Void> original) {
        // The unsigned shift keeps only the alpha byte, e.g. 0x40000000 >>> 24 = 0x40; a zero
        // alpha leaves the call untouched.
        if (NametagRenderer.useCustomBackground() && backgroundColor >>> 24 != 0) {
            boolean seeThrough = displayMode == class_327.class_6415.field_33994;
            // The render type follows the display mode, so the shape is drawn see-through only
            // when the text is.
            class_1921 type = seeThrough ? class_1921.method_49046() : class_1921.method_49045();
            class_4588 consumer = bufferSource.getBuffer(type);

            int argb = NametagRenderer.backgroundArgb();

            float[] vertices = NametagRenderer.backgroundQuadBuffer();
            // The third argument is -2x, e.g. x = -20 gives 40; the returned count bounds the loop
            // over the shared buffer.
            int count = NametagRenderer.backgroundQuads(x, y, (-2f * x));

            // vertices holds interleaved x/y pairs
            for (int i = 0; i < count; i += 2) {
                consumer.method_22918(matrix, vertices[i], vertices[i + 1], 0.01f)
                        .method_39415(argb).method_60803(packedLightCoords);
            }

            // Clearing the colour stops the wrapped call from drawing its own quad over the shape.
            backgroundColor = 0;
        }

        original.call(font, text, x, y, color, shadow, matrix, bufferSource, displayMode, backgroundColor, packedLightCoords);
    }
}
