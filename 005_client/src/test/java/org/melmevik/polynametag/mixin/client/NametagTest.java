/*
 * Checks, on game classes under intermediary names, that a submit built while the background isn't
 * yielded gets the custom quads in place of vanilla's fill, and one built while yielded gets
 * neither. Mixin_NametagSubmitYield copies the flag into each class_11672 as it is constructed, so
 * the later draw still sees it.
 */
package org.melmevik.polynametag.mixin.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_11661;
import net.minecraft.class_11689;
import net.minecraft.class_2561;
import net.minecraft.class_4597;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melmevik.polynametag.client.NametagRenderer;
import org.melmevik.polynametag.client.PolyNametagConfig;

class NametagTest {
    @Test
    void styledTagUnlessYieldedWhenSubmitted(@TempDir Path dir) throws Exception {
        class_11661 storage = new class_11661();
        storage.submitNameTag(new class_2561("Own"), false);
        NametagRenderer.setBackgroundYielded(true);
        // Only Other is built yielded; the flag is false again before method_73014 draws.
        storage.submitNameTag(new class_2561("Other"), true);
        NametagRenderer.setBackgroundYielded(false);

        PolyNametagConfig.load(Files.writeString(dir.resolve("polynametag.properties"), "backgroundColor=80112233"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        new class_11689().method_73014(storage, new class_4597());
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
