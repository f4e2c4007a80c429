/*
 * Records, when each vanilla name tag submit is built, whether NametagRenderer had yielded its
 * custom background at that moment, and exposes the value through BackgroundYieldHolder. The
 * render pass can then read the state from when the tag was queued, not from when it is drawn.
 */
package org.melmevik.polynametag.mixin.client;

import org.melmevik.polynametag.client.BackgroundYieldHolder;
import org.melmevik.polynametag.client.NametagRenderer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.renderer.SubmitNodeStorage$NameTagSubmit")
public abstract class Mixin_NametagSubmitYield implements BackgroundYieldHolder {
    /** Whether the custom background was yielded when this tag was submitted. */
    @Unique
    private boolean polynametag$backgroundYielded;

    /**
     * Captures the renderer's current background yield state when the tag submit is constructed.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void polynametag$captureYield(CallbackInfo ci) {
        // Runs once at the end of each constructor, so the value is fixed per submit and is never
        // refreshed afterwards.
        this.polynametag$backgroundYielded = NametagRenderer.getBackgroundYielded();
    }

    @Override
    public boolean polynametag$backgroundYielded() {
        return this.polynametag$backgroundYielded;
    }
}
