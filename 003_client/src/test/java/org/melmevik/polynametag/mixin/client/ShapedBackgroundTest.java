/*
 * Checks with radius 0 that the background is one square quad. It is drawn in the see-through pass
 * of a standing tag and in the normal pass of a sneaking one, each time in place of vanilla's fill
 * in that pass and ahead of that pass's text.
 */
package org.melmevik.polynametag.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.melmevik.polynametag.client.PolyNametagConfig;

/** Run by 002, 003 and 004, each against its own stand-in game. */
class ShapedBackgroundTest {
    @Test
    void shapeReplacesVisibleFillsOnly(@TempDir Path dir) throws Exception {
        PolyNametagConfig.load(Files.writeString(dir.resolve("polynametag.properties"), "backgroundRadius=0\nbackgroundColor=80112233"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // Steve is 30 wide, so x -15 and a box from -16 to 15; Pig is 18 wide, x -9, box -10 to 9;
        // both run y -1 to 9.
        Main.main(new String[] {"player:Steve", "entity:Pig:sneaking"});
        assertEquals("""
                vertex text_background_see_through -16.0 9.0 80112233
                vertex text_background_see_through -16.0 -1.0 80112233
                vertex text_background_see_through 15.0 -1.0 80112233
                vertex text_background_see_through 15.0 9.0 80112233
                text Steve -15.0 0.0 20ffffff false SEE_THROUGH 00000000
                text Steve -15.0 0.0 ffffffff false NORMAL 00000000
                vertex text_background -10.0 9.0 80112233
                vertex text_background -10.0 -1.0 80112233
                vertex text_background 9.0 -1.0 80112233
                vertex text_background 9.0 9.0 80112233
                text Pig -9.0 0.0 20ffffff false NORMAL 00000000
                """, out.toString());
    }
}
