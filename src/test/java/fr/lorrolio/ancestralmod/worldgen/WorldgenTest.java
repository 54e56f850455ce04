/*
 * Checks the mod's generated data and world generation. The first test runs data generation into a
 * temporary folder and requires each written file to equal, byte for byte, the committed copy on
 * the classpath, then spot-checks chosen files with regexes. The second test checks biome regions,
 * surface rules, the pedestal structure processor with its codec, and the orbaya sapling's tree.
 */
package fr.lorrolio.ancestralmod.worldgen;

import static org.junit.jupiter.api.Assertions.*;
import static fr.lorrolio.ancestralmod.block.ModBlocks.*;
import static terrablender.api.SurfaceRuleManager.*;

import com.google.gson.JsonParser;
import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.worldgen.biome.ModBiomes;
import fr.lorrolio.ancestralmod.worldgen.processor.*;
import java.nio.file.*;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.core.BlockPos;
import net.minecraft.data.Main;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import terrablender.api.*;

class WorldgenTest {
    @TempDir
    Path out;

    void has(String path, String regex) throws Exception {
        // Reparsing and printing the JSON makes it compact, so the regexes can expect no spaces,
        // as in count":12. The search uses find, so a match anywhere passes, and the path is the
        // failure message.
        assertTrue(Pattern.compile(regex).matcher(JsonParser.parseString(Files.readString(out.resolve(path))).toString()).find(), path);
    }

    @Test
    void dataStartWritesTheCommittedData() throws Exception {
        TestGame.player();
        for (Path p : Main.runDataGeneration(out, out, List.of(), false, true, true).lastOutput().writtenPaths())
            assertArrayEquals(getClass().getResourceAsStream("/" + out.relativize(p)).readAllBytes(), Files.readAllBytes(p));
        String d = "data/ancestralmod/", a = "assets/ancestralmod/";
        // Fourteen block loot tables, one per entry of the blocks creative tab listed in
        // ScreensTest.
        assertEquals(14, Files.list(out.resolve(d + "loot_tables/blocks")).count());
        has(d + "recipes/ancestral_forge.json", "OAO\",\"IHI\",\"OAO");
        has(d + "loot_tables/blocks/ancythium_deepslate_ore.json", "max\":4.0,\"min\":2.0.*fortune.*ore_drops.*ancestralmod:ancythium\"");
        // The compact file must contain exactly eight commas.
        has("data/minecraft/tags/blocks/mineable/pickaxe.json", "^[^,]*(,[^,]*){8}$");
        has(a + "blockstates/ruins_stone.json", "\"ancestralmod:block/ruins_stone");
        has(a + "models/block/ruins_stone.json", "cube_all.*block/ruins_stone");
        has(a + "models/item/ancestral_guide.json", "generated.*item/book");
        // Count 12, with a height range from absolute 80 down to absolute -64.
        has(d + "worldgen/placed_feature/ancythium_ore_placed.json", "count\":12.*absolute\":80.*absolute\":-64");
        has(d + "worldgen/placed_feature/verdanite_ore_placed.json", "absolute\":80.*absolute\":-80");
        has(d + "worldgen/placed_feature/ruins_vines_placed.json", "in_square.*height_range.*biome");
        has(d + "forge/biome_modifier/add_ancythium_ore.json", "ancythium_ore_placed");
        has(d + "worldgen/biome/ruins_biome.json", "orbaya_placed");
    }

    @Test
    void regionSurfaceRulesPedestalProcessorAndTreeGrower() {
        TestGame.player();
        var ruins = ModBiomes.RUINS_BIOME;
        for (long[] c : new long[][] {{-3000, -5000, 0}, {0, -2000, 0}, {3000, -5000, 0}, {0, 0, 1000}})
            assertEquals(ruins, Regions.get(RegionType.OVERWORLD).get(0).biomeAt(c[0], c[1], 8000, 5000, c[2], 0));
        var cat = RuleCategory.OVERWORLD;
        var stone = RUINS_STONE.get().m_49966_();
        // In the ruins biome the rule gives ruins stone at 0.7 and moss at 0.3. The vanilla biome
        // gets no rule at all.
        assertEquals(stone, evaluate(cat, ruins, true, 0.7));
        assertEquals(RUINS_MOSS.get().m_49966_(), evaluate(cat, ruins, true, 0.3));
        assertNull(evaluate(cat, Biomes.f_48202_, true, 0.7));
        var json = JsonParser.parseString("{\"item\":\"ancestralmod:ancestral_heart\"}");
        PedestalProcessor p = ModStructureProcessorTypes.PEDESTAL_PROCESSOR.get().codec().decodeFromJson(json);
        // Decoding then re-encoding must give back the same JSON.
        assertEquals(json, PedestalProcessor.CODEC.encodeToJson(p));
        var other = new StructureBlockInfo(BlockPos.ZERO, stone, null);
        var infos = StructureTemplate.processBlockInfos(null, BlockPos.ZERO, new StructurePlaceSettings(),
                List.of(new StructureBlockInfo(BlockPos.ZERO, ANCESTRAL_PEDESTAL.get().m_49966_(), null), other), List.of(p));
        // The pedestal block gets an Items tag with the heart in slot 0. Any other block passes
        // through as the very same object.
        assertEquals("[{Slot:0b,id:\"ancestralmod:ancestral_heart\",Count:1b}]", infos.get(0).f_74677_().m_128423_("Items").getAsString());
        assertSame(other, infos.get(1));
        assertEquals("ancestralmod:orbaya", ((SaplingBlock) ORBAYA_SAPLING.get()).treeGrower().chooseFeatureKey(null, false).m_135782_().toString());
    }
}
