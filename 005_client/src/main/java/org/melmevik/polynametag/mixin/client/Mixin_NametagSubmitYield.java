/*
 * Records, when each vanilla name tag submit is built, whether NametagRenderer had yielded its
 * custom background, for Mixin_WrapNametagRender to read when the tag is drawn.
 */
package org.melmevik.polynametag.mixin.client;

import org.melmevik.polynametag.client.BackgroundYieldHolder;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_11661$class_11672")
public abstract class Mixin_NametagSubmitYield implements BackgroundYieldHolder {
    @Unique
    private boolean polynametag$backgroundYielded;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void polynametag$captureYield(CallbackInfo ci) {
        this.polynametag$backgroundYielded = NametagRenderer.getBackgroundYielded();
    }

    @Override
    public boolean polynametag$backgroundYielded() {
        return this.polynametag$backgroundYielded;
    }
}
