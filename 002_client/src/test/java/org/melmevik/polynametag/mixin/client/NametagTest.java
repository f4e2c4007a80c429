/*
 * Runs the game's main with tags given as KIND:TEXT arguments and checks the printed draws. Here
 * the yield flag is read at draw time, and tags are hidden by the enabled, removeNametags and
 * hidden-HUD settings. Each draw call rewrites the settings file in the shared temp directory and
 * replaces System.out.
 */
package org.melmevik.polynametag.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melmevik.polynametag.client.NametagRenderer;
import org.melmevik.polynametag.client.PolyNametagConfig;

class NametagTest {
    @TempDir
    Path dir;

    String draw(String settings, String... tags) throws Exception {
        PolyNametagConfig.load(Files.writeString(dir.resolve("polynametag.properties"), settings));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.main(tags);
        return out.toString();
    }

    /** The one-letter names of the tags whose text was drawn. */
    String shown(String settings, String hud) throws Exception {
        // substring(5, 6) is the first letter after "text ", so P drawn in both passes counts once
        // after distinct.
        return draw(settings, "player:P", "armor_stand:A", "entity:E", hud).lines()
                .filter(line -> line.startsWith("text")).map(line -> line.substring(5, 6)).distinct().collect(Collectors.joining());
    }

    @Test
    void yieldIsReadWhenDrawing() throws Exception {
        NametagRenderer.setBackgroundYielded(true);
        String drawn = draw("", "player:Steve:sneaking");
        NametagRenderer.setBackgroundYielded(false);
        // With the yield held through drawing, sneaking Steve gets no quads and no fill: one text
        // line with 00000000.
        assertEquals("text Steve -15.0 0.0 20ffffff false NORMAL 00000000\n", drawn);
    }

    @Test
    void hidingRules() throws Exception {
        String all = "hidePlayerNametagsInHiddenHud=true\nhideArmorStandNametagsInHiddenHud=true\nhideEntityNametagsInHiddenHud=true";
        // enabled=false outweighs removeNametags and every hide flag, even with the HUD hidden.
        assertEquals("PAE", shown("enabled=false\nremoveNametags=true\n" + all, "--hud-hidden"));
        assertEquals("", draw("removeNametags=true", "player:P"));
        assertEquals("PAE", shown(all, ""));
        assertEquals("A", shown("hidePlayerNametagsInHiddenHud=true\nhideEntityNametagsInHiddenHud=true", "--hud-hidden"));
        assertEquals("PE", shown("hideArmorStandNametagsInHiddenHud=true", "--hud-hidden"));
    }
}
