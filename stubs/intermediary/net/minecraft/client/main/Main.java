// Stand-in for the game's main: draws a name tag per KIND:TEXT[:sneaking] argument (-DnametagSubmit=true: submitted first).
package net.minecraft.client.main;

import java.util.List;

import net.minecraft.*;

public class Main {
    /**
     * The game's main launches the client; this one only draws name tags from its arguments.
     */
    public static void main(String[] args) {
        class_310.hudHidden = List.of(args).contains("--hud-hidden");
        class_11661 storage = new class_11661();
        for (String arg : args) {
            String[] tag = arg.split(":");
            if (tag.length < 2) continue;
            class_10017 state = tag[0].equals("player") ? new class_10055() : tag[0].equals("armor_stand") ? new class_9998() : new class_10017();
            state.sneaking = arg.endsWith(":sneaking");
            if (Boolean.getBoolean("nametagSubmit")) storage.submitNameTag(new class_2561(tag[1]), state.sneaking);
            else new class_897().method_3926(state, new class_2561(tag[1]), new class_4597());
        }
        new class_11689().method_73014(storage, new class_4597());
    }
}
