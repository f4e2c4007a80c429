/*
 * Decides whether each nametag text draw runs by wrapping the class_327.method_27522 call inside
 * class_897.method_3926 with a condition. The helper reads PolyNametagConfig flags in a fixed
 * order, and the first match wins. A disabled config lets every nametag draw, and the remove flag
 * suppresses all of them. The per-type hide flags are consulted only while class_310.method_1498()
 * returns false.
 */
package org.melmevik.polynametag.mixin.client;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_10017;
import net.minecraft.class_10055;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4597;
import net.minecraft.class_897;
import net.minecraft.class_9998;

import org.joml.Matrix4f;
import org.melmevik.polynametag.client.PolyNametagConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_897.class)
public abstract class Mixin_RemoveNametags {

    @Unique
    private boolean polynametag$shouldRenderNametag(class_10017 state) {
        if (!PolyNametagConfig.isEnabled()) return true;
        if (PolyNametagConfig.isRemoveNametags()) return false;
        if (class_310.method_1498()) return true;

        // The instanceof checks run in this order, so a state matching class_9998 is governed only
        // by the armor-stand flag.
        if (state instanceof class_9998) return !PolyNametagConfig.isHideArmorStandNametagsInHiddenHud();
        if (state instanceof class_10055) return !PolyNametagConfig.isHidePlayerNametagsInHiddenHud();
        // Any state that is neither class_9998 nor class_10055 falls back to the entity flag.
        return !PolyNametagConfig.isHideEntityNametagsInHiddenHud();
    }

    @WrapWithCondition(method = "method_3926", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_327;method_27522(Lnet/minecraft/class_2561;FFIZLorg/joml/Matrix4f;Lnet/minecraft/class_4597;Lnet/minecraft/class_327$class_6415;II)I"))
    private boolean removeNametagInt(class_327 instance, class_2561 component, float x, float y, int color, boolean dropShadow, Matrix4f matrix4f, class_4597 multiBufferSource, class_327.class_6415 displayMode, int backgroundColor, int packedLight, @Local(argsOnly = true) class_10017 state) {
        return polynametag$shouldRenderNametag(state);
    }
}
