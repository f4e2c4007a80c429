/*
 * Tests NametagRenderer's style resolution and quad geometry and PolyNametagConfig's parsing. Each
 * case writes a properties file into the temp directory and loads it, because the settings are
 * static and shared.
 */
package org.melmevik.polynametag.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melmevik.polynametag.api.NametagStyle;

class NametagRendererTest {
    @TempDir
    Path dir;

    void config(String settings) throws IOException {
        PolyNametagConfig.load(Files.writeString(dir.resolve("polynametag.properties"), settings));
    }

    @Test
    void resolve() throws IOException {
        config("backgroundColor=80112233\ntextShadow=true");
        // This draw is see-through, so textShadow=true adds no shadow, while vanilla's 3f000000
        // gives way to the configured color.
        assertEquals(new NametagStyle(-15, 0, 30, 0x20FFFFFF, false, 0x80112233, true), NametagRenderer.resolve(0x20FFFFFF, false, 0x3F000000, true, -15, 0, 30));
        // A fill with alpha 0 stays vanilla's, and a normal draw does get the added shadow.
        assertEquals(new NametagStyle(0, 0, 0, -1, true, 0, false), NametagRenderer.resolve(-1, false, 0, false, 0, 0, 0));
        config("customBackground=false");
        assertEquals(0x3F000000, NametagRenderer.vanillaBackgroundColor(NametagRenderer.resolve(-1, false, 0x3F000000, false, 0, 0, 0)));
        config("enabled=false\ntextShadow=true");
        assertEquals(new NametagStyle(0, 0, 0, -1, false, 0x3F000000, false), NametagRenderer.resolve(-1, false, 0x3F000000, false, 0, 0, 0));
    }

    @Test
    void backgroundQuads() throws IOException {
        config("backgroundRadius=0");
        // Radius 0 means no corner rows, only the middle quad.
        assertEquals(8, NametagRenderer.backgroundQuads(-15, 0, 30));
        float[] quads = NametagRenderer.backgroundQuadBuffer();
        assertArrayEquals(new float[] {-16, 9, -16, -1, 15, -1, 15, 9}, Arrays.copyOf(quads, 8));
        config("backgroundRadius=2");
        assertEquals(40, NametagRenderer.backgroundQuads(-15, 0, 30));
        // Outermost top row, outermost bottom row, next top row, ..., then the full-width middle.
        float outer = 2 - (float) Math.sqrt(4 - 1.5 * 1.5);
        // Row 0 has d = 1.5 and an inset near 0.68; its top copy spans y -1 to 0, its bottom copy
        // 8 to 9.
        assertArrayEquals(new float[] {-16 + outer, 0, -16 + outer, -1, 15 - outer, -1, 15 - outer, 0, -16 + outer, 9, -16 + outer, 8}, Arrays.copyOf(quads, 12));
        // Index 16 opens row 1's top quad, where d = 0.5.
        assertEquals(-14 - (float) Math.sqrt(4 - 0.5 * 0.5), quads[16]);
        // The middle quad starts past two rows at each end, so y runs 1 to 7.
        assertArrayEquals(new float[] {-16, 7, -16, 1, 15, 1, 15, 7}, Arrays.copyOfRange(quads, 32, 40));
    }

    @Test
    void settingsFile() throws IOException {
        PolyNametagConfig.load(dir.resolve("missing.properties"));
        assertTrue(PolyNametagConfig.isEnabled() && PolyNametagConfig.isCustomBackground() && !PolyNametagConfig.isTextShadow());
        assertEquals(2, PolyNametagConfig.getBackgroundRadius());
        config("backgroundColor=pink\nbackgroundRadius=3.5\nenabled=maybe\nremoveNametags=true");
        // pink isn't hex, so the color keeps its default; maybe is neither true nor false, so
        // enabled keeps true.
        assertEquals(0x3F000000, PolyNametagConfig.getBackgroundColor());
        assertEquals(3.5f, PolyNametagConfig.getBackgroundRadius());
        assertTrue(PolyNametagConfig.isEnabled() && PolyNametagConfig.isRemoveNametags());
    }
}
