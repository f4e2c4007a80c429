/*
 * Implemented by the game's name tag submit once the mixin is applied: whether the custom
 * background was yielded to another mod when the tag was submitted.
 */
package org.melmevik.polynametag.client;

public interface BackgroundYieldHolder {
    boolean polynametag$backgroundYielded();
}
