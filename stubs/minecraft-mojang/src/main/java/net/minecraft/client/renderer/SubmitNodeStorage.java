// Stand-in for the game's SubmitNodeStorage: name tags submitted to be drawn later.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class SubmitNodeStorage {
    public final List<NameTagSubmit> nameTags = new ArrayList<>();

    public void submitNameTag(Component text, boolean sneaking) {
        nameTags.add(new NameTagSubmit(text, sneaking));
    }

    public record NameTagSubmit(Component text, boolean sneaking) {
    }
}
