package org.melmevik.polynametag.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_11661;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;
import org.melmevik.polynametag.api.NametagStyle;
import org.melmevik.polynametag.client.BackgroundYieldHolder;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Wraps vanilla's nametag text submit. Text content and x position stay vanilla's, while the y position, colors,
 * shadow and background color come from the resolved {@link NametagStyle}. When the style carries its own background
 * a quad is drawn behind the text, unless the submit reports that the background was yielded
 * ({@link BackgroundYieldHolder}).
 */
@Mixin(targets = "net/minecraft/class_11689")
public abstract class Mixin_WrapNametagRender {

    @WrapOperation(method = "method_73014", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)V"))
    private void wrapNametagRender(class_327 font, class_2561 text, float x, float y, int color, boolean shadow,
                                   Matrix4f matrix, class_4597 bufferSource, class_327.class_6415 displayMode,
                                   int backgroundColor, int packedLightCoords, Operation<Void> original,
                                   @Local class_11661.class_11672 submit) {
        boolean seeThrough = displayMode == class_327.class_6415.field_33994;
        // The last argument is minus twice the vanilla x, so an x of -20 passes 40.
        NametagStyle style = NametagRenderer.resolve(color, shadow, backgroundColor, seeThrough, x, y, -2f * x);

        // The double cast through Object is needed because the compiler cannot see that the submit
        // class implements BackgroundYieldHolder.
        boolean yielded = ((BackgroundYieldHolder) (Object) submit).polynametag$backgroundYielded();
        // The quad is drawn only when the style owns the background and the submit has not yielded
        // it.
        if (style.getOwnBackground() && !yielded) {
            // The quad's render type follows the see-through display mode, the same flag given to
            // resolve.
            class_1921 type = seeThrough ? class_12249.method_76001() : class_12249.method_75999();
            class_4588 consumer = bufferSource.method_73477(type);
            int argb = style.getBackgroundColor();
            float[] vertices = NametagRenderer.backgroundQuadBuffer();
            int count = NametagRenderer.backgroundQuads(style);
            // the buffer holds x,y pairs, one pair per vertex
            for (int i = 0; i < count; i += 2) {
                consumer.method_22918(matrix, vertices[i], vertices[i + 1], 0.01f).method_39415(argb).method_60803(packedLightCoords);
            }
        }

        // Text x stays vanilla's, while y, color and shadow come from the style. The quad above is
        // buffered before this call.
        original.call(font, text, x, style.getTextY(), style.getTextColor(), style.getTextShadow(),
                matrix, bufferSource, displayMode, NametagRenderer.vanillaBackgroundColor(style), packedLightCoords);
    }

}
