/*
 * Replaces the same text draw in class_897.method_3926 with a WrapOperation.
 * NametagRenderer.resolve first turns the vanilla arguments into a NametagStyle. If the style asks
 * for its own background and the renderer has not reported it as yielded, quads are written
 * straight into bufferSource. Finally the original call runs with the style's y, colour, shadow
 * and background colour in place of the vanilla ones, while x, matrix, buffer, mode and light pass
 * through.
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
import org.melmevik.polynametag.api.NametagStyle;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net/minecraft/class_897")
public abstract class Mixin_WrapNametagRender {

    @WrapOperation(method = "method_3926", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)I"))
    private int wrapNametagRender(class_327 font, class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 bufferSource, class_327.class_6415 displayMode, int backgroundColor, int packedLightCoords, Operation<Integer> original) {
        // Only display mode field_33994 counts as see-through; it picks the render type for the
        // quads and is handed to resolve.
        boolean seeThrough = displayMode == class_327.class_6415.field_33994;
        // The last argument is derived from x, so for example x = -20 gives 40.
        NametagStyle style = NametagRenderer.resolve(color, shadow, backgroundColor, seeThrough, x, y, -2.0F * x);
        // The yielded flag is read right after resolve, before the style decides anything.
        boolean yielded = NametagRenderer.getBackgroundYielded();

        if (style.getOwnBackground() && !yielded) {
            class_1921 type = seeThrough ? class_1921.method_49046() : class_1921.method_49045();
            class_4588 consumer = bufferSource.getBuffer(type);
            int argb = style.getBackgroundColor();
            float[] vertices = NametagRenderer.backgroundQuadBuffer();
            // count is the number of floats used in the shared buffer; with the loop stepping by
            // two, a count of 8 emits four vertices.
            int count = NametagRenderer.backgroundQuads(style);
            // vertices holds x/y pairs; emit each at a slight z offset behind the text
            for (int i = 0; i < count; i += 2) {
                // Each vertex gets its position through the matrix, then the style's ARGB colour,
                // then the caller's packed light.
                consumer.method_22918(matrix, vertices[i], vertices[i + 1], 0.01F)
                        .method_39415(argb)
                        .method_60803(packedLightCoords);
            }
        }

        // The int returned by the original draw is passed back unchanged.
        return original.call(
                font,
                text,
                x,
                style.getTextY(),
                style.getTextColor(),
                style.getTextShadow(),
                matrix,
                bufferSource,
                displayMode,
                NametagRenderer.vanillaBackgroundColor(style),
                packedLightCoords
        );
    }
}
