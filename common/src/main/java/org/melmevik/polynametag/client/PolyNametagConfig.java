/*
 * The mod's settings, read from config/polynametag.properties under the game directory when the
 * class is first used. No file gives every default; a value that doesn't parse keeps its default.
 */
package org.melmevik.polynametag.client;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public final class PolyNametagConfig {
    /**
     * Replaced whole on each load, so keys from an earlier file never linger.
     */
    private static Properties settings;

    static {
        // Relative, so it resolves against the working directory; read once at class
        // initialization.
        load(Path.of("config", "polynametag.properties"));
    }

    public static void load(Path file) {
        settings = new Properties();
        // Any IOException, not only a missing file, leaves the empty Properties made above.
        try (Reader reader = Files.newBufferedReader(file)) {
            settings.load(reader);
        } catch (IOException e) {
            // No file: every default.
        }
    }

    private static boolean flag(String key, boolean def) {
        String value = settings.getProperty(key, "").trim();
        // Trimmed and case-insensitive: " TRUE " gives true, "false" gives false, and anything
        // else, absent or empty included, gives def.
        return value.equalsIgnoreCase("true") || !value.equalsIgnoreCase("false") && def;
    }

    public static boolean isEnabled() {
        // NametagRenderer needs this on for both the custom background and the added shadow.
        return flag("enabled", true);
    }

    public static boolean isRemoveNametags() {
        return flag("removeNametags", false);
    }

    public static boolean isHideArmorStandNametagsInHiddenHud() {
        return flag("hideArmorStandNametagsInHiddenHud", false);
    }

    public static boolean isHidePlayerNametagsInHiddenHud() {
        return flag("hidePlayerNametagsInHiddenHud", false);
    }

    public static boolean isHideEntityNametagsInHiddenHud() {
        return flag("hideEntityNametagsInHiddenHud", false);
    }

    public static boolean isCustomBackground() {
        return flag("customBackground", true);
    }

    public static int getBackgroundColor() {
        try {
            // Parsed as unsigned hex so colors with alpha 80 or above, like 80112233, fit an int;
            // a 0x or # prefix fails and gives the default.
            return Integer.parseUnsignedInt(settings.getProperty("backgroundColor", "3F000000").trim(), 16);
        } catch (NumberFormatException e) {
            return 0x3F000000;
        }
    }

    public static float getBackgroundRadius() {
        try {
            // Radii outside 0 to 4 are not rejected here; NametagRenderer.backgroundQuads clamps
            // them.
            return Float.parseFloat(settings.getProperty("backgroundRadius", "2"));
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    public static boolean isTextShadow() {
        return flag("textShadow", false);
    }
}
