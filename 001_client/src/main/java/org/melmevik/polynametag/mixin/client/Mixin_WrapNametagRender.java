/*
 * Replaces the vanilla name tag text draw in the translucent pass. It resolves a NametagStyle from
 * the vanilla arguments and, when the style owns its background, emits that background's vertices.
 * It then calls the original draw with the style's text y, colour, shadow and background colour.
 * The yield flag captured by Mixin_NametagSubmitYield when the tag was submitted decides whether
 * the custom background is skipped for this tag.
 */
package org.melmevik.polynametag.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4fc;
import org.melmevik.polynametag.api.NametagStyle;
import org.melmevik.polynametag.client.BackgroundYieldHolder;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Wraps the nametag {@code Font.drawInBatch} call to apply the resolved style, drawing a custom
 * background first when the style owns one and it was not yielded.
 */
@Mixin(targets = "net.minecraft.client.renderer.feature.NameTagFeatureRenderer")
public abstract class Mixin_WrapNametagRender {
    @WrapOperation(
            method = "renderTranslucent",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/Font;drawInBatch(Lnet/minecraft/network/chat/Component;FFIZLorg/joml/Matrix4fc;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/gui/Font$DisplayMode;II)V"
            )
    )
    private void wrapNametagRender(
            final Font font,
            final Component text,
            final float vanillaX,
            final float vanillaY,
            final int vanillaTextColor,
            final boolean dropShadow,
            final Matrix4fc pose,
            final MultiBufferSource bufferSource,
            final Font.DisplayMode displayMode,
            final int vanillaBackgroundColor,
            final int packedLightCoords,
            final Operation<Void> original,
            @Local final SubmitNodeStorage.NameTagSubmit tag
    ) {
        // Only SEE_THROUGH maps to true; every other display mode is treated as normal for both
        // style resolution and the background render type.
        final boolean seeThrough = displayMode == Font.DisplayMode.SEE_THROUGH;
        // The text is drawn at x = -width / 2, so -2x gives the text width.
        final NametagStyle style = NametagRenderer.resolve(
                vanillaTextColor,
                dropShadow,
                vanillaBackgroundColor,
                seeThrough,
                vanillaX,
                vanillaY,
                -2.0f * vanillaX
        );
        // The cast goes through Object because NameTagSubmit only implements BackgroundYieldHolder
        // once the mixin is applied, which the compiler cannot see.
        final boolean yielded = ((BackgroundYieldHolder) (Object) tag).polynametag$backgroundYielded();

        if (style.getOwnBackground() && !yielded) {
            // The background render type follows the text's display mode, so a see-through tag
            // gets a see-through background.
            final RenderType backgroundType = seeThrough ? RenderTypes.textBackgroundSeeThrough() : RenderTypes.textBackground();
            final VertexConsumer consumer = bufferSource.getBuffer(backgroundType);
            final int backgroundArgb = style.getBackgroundColor();
            // The buffer comes from NametagRenderer and is filled by the next call, so it must be
            // read only after backgroundQuads has run.
            final float[] quads = NametagRenderer.backgroundQuadBuffer();
            final int count = NametagRenderer.backgroundQuads(style);
            // The returned count is read as a number of floats stored as x,y pairs, so a return of
            // 8 emits four vertices.
            for (int i = 0; i < count; i += 2) {
                // Every vertex shares the text's pose matrix, a single ARGB colour and the tag's
                // packed light.
                consumer.addVertex(pose, quads[i], quads[i + 1], 0.01f).setColor(backgroundArgb).setLight(packedLightCoords);
            }
        }

        // Only vanillaX passes through unchanged; y, colour, shadow and the background colour
        // handed to vanilla all come from the resolved style.
        original.call(
                font,
                text,
                vanillaX,
                style.getTextY(),
                style.getTextColor(),
                style.getTextShadow(),
                pose,
                bufferSource,
                displayMode,
                NametagRenderer.vanillaBackgroundColor(style),
                packedLightCoords
        );
    }
}
