/*
 * Writes a common config into a temporary folder and loads it, then checks the radius by its
 * effect on crop growth. It then checks the value and the file contents after an out-of-range
 * edit. The finally block reloads from a folder with no config, so later tests see the defaults.
 */
package fr.lorrolio.ancestralmod.config;

import static org.junit.jupiter.api.Assertions.*;

import fr.lorrolio.ancestralmod.Config;
import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.pedestal.PedestalTest;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @Test
    void fileSetsTheRadiusAndBadOrMissingValuesGetDefaults(@TempDir Path dir) throws Exception {
        TestGame.player();
        Path f = dir.resolve("a/config/ancestralmod-common.toml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "pedestalRadius = 2\n");
        try {
            ModLoader.loadConfigs(dir.resolve("a"));
            // With radius 2 the crop 2 blocks away grows and the one 3 away does not.
            PedestalTest.grow(2050, 50, 2, 3);
            Files.writeString(f, "pedestalRadius = 40\n");
            ModLoader.loadConfigs(dir.resolve("a"));
            // 40 lies outside 1 to 16, so the value becomes the default 4, not 16, and the file is
            // rewritten with it.
            assertEquals(4, Config.pedestalRadius);
            assertTrue(Files.readString(f).contains("pedestalRadius = 4\n"));
        } finally {
            ModLoader.loadConfigs(dir);
        }
        String s = Files.readString(dir.resolve("config/ancestralmod-common.toml"));
        assertTrue(s.contains("# The radius in which the pedestal effects apply.\n# Range: 1 ~ 16\npedestalRadius = 4\n"));
        assertTrue(s.contains("# The speed multiplier for furnaces near a pedestal with charcoal.\n# Range: 1.0 ~ 10.0\ncharcoalSpeedMultiplier = 1.8\n"));
        assertEquals(4, Config.pedestalRadius);
    }
}
