// Stand-in for the game's main: submits a name tag per KIND:TEXT[:sneaking] argument, then draws them.
package net.minecraft.client.main;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.feature.NameTagFeatureRenderer;
import net.minecraft.network.chat.Component;

public class Main {
    public static void main(String[] args) {
        SubmitNodeStorage storage = new SubmitNodeStorage();
        for (String arg : args) {
            String[] tag = arg.split(":");
            if (tag.length > 1) storage.submitNameTag(new Component(tag[1]), arg.endsWith(":sneaking"));
        }
        new NameTagFeatureRenderer().renderTranslucent(storage, new MultiBufferSource());
    }
}
