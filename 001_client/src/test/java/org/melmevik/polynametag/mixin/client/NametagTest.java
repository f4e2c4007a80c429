/*
 * Checks, on game classes under Mojang's names, that a tag submitted while the background isn't
 * yielded gets the custom quads in place of vanilla's fill, and that one submitted while yielded
 * gets neither. The Font and VertexConsumer used here print each draw to the captured output.
 */
package org.melmevik.polynametag.mixin.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.feature.NameTagFeatureRenderer;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melmevik.polynametag.client.NametagRenderer;
import org.melmevik.polynametag.client.PolyNametagConfig;

class NametagTest {
    @Test
    void styledTagUnlessYieldedWhenSubmitted(@TempDir Path dir) throws Exception {
        SubmitNodeStorage storage = new SubmitNodeStorage();
        storage.submitNameTag(new Component("Own"), false);
        // Only Other is submitted yielded; clearing the flag before drawing shows it is read at
        // submit time.
        NametagRenderer.setBackgroundYielded(true);
        storage.submitNameTag(new Component("Other"), true);
        NametagRenderer.setBackgroundYielded(false);

        PolyNametagConfig.load(Files.writeString(dir.resolve("polynametag.properties"), "backgroundColor=80112233"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        new NameTagFeatureRenderer().renderTranslucent(storage, new MultiBufferSource());
        // The default radius 2 gives two rows at top and bottom plus the middle: 5 quads, 20
        // vertex lines.
        List<String> lines = out.toString().lines().toList();
        // Five rounded quads, then the text without vanilla's fill.
        assertTrue(lines.subList(0, 20).stream().allMatch(line -> line.matches("vertex text_background_see_through .* 80112233")));
        // At 6 pixels a letter, Own sits at x -9 and Other at -15.
        assertEquals(List.of(
                "text Own -9.0 0.0 20ffffff false SEE_THROUGH 00000000",
                "text Own -9.0 0.0 ffffffff false NORMAL 00000000",
                "text Other -15.0 0.0 20ffffff false NORMAL 00000000"), lines.subList(20, lines.size()));
    }
}
