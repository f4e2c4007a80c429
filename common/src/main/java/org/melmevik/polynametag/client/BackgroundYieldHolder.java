/*
 * The game's name tag submit, once mixed in: whether the background was yielded when submitted.
 */
package org.melmevik.polynametag.client;

public interface BackgroundYieldHolder {
    boolean polynametag$backgroundYielded();
}
