// Stand-in for the game's class_11661 (SubmitNodeStorage): name tags submitted to be drawn later.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11661 {
    public final List<class_11672> nameTags = new ArrayList<>();

    public void submitNameTag(class_2561 text, boolean sneaking) {
        nameTags.add(new class_11672(text, sneaking));
    }

    public record class_11672(class_2561 text, boolean sneaking) {
    }
}
