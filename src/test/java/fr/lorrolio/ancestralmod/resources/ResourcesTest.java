/*
 * Checks that the mod's resources match its code. It gathers translatable names of items, blocks,
 * challenges and skills, plus texture and model paths, then asserts that no key or file is absent.
 * Last, it checks that one formatted message reads in French.
 */
package fr.lorrolio.ancestralmod.resources;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraftforge.registries.ForgeRegistries.*;

import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.client.gui.*;
import fr.lorrolio.ancestralmod.item.ModArmorMaterials;
import fr.lorrolio.ancestralmod.rpg.*;
import fr.lorrolio.ancestralmod.screen.*;
import java.util.*;
import java.util.regex.Pattern;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class ResourcesTest {
    @Test
    void codeKeysAndTexturesExistAndMessagesReadInFrench() throws Exception {
        TestGame.player();
        List<Component> names = new ArrayList<>();
        List<String> tex = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // Adds the two armor layer textures, layer_1 and layer_2, named after whatever follows the
        // first colon of the material's name.
        for (int i = 1; i < 3; i++) tex.add("models/armor/" + ModArmorMaterials.ANCESTRAL.m_6082_().split(":")[1] + "_layer_" + i);
        for (var reg : List.of(ITEMS, BLOCKS))
            for (var k : reg.getKeys())
                if (k.m_135827_().equals("ancestralmod")) {
                    // Items use their own description id, while blocks are expected under
                    // block.ancestralmod.<registry path>.
                    names.add(Component.m_237115_(reg.getValue(k) instanceof Item i ? i.getDescriptionId() : "block.ancestralmod." + k.m_135815_()));
                    var drawn = (reg == ITEMS ? "models/item/" : "blockstates/") + k.m_135815_();
                    // Items need an item model and blocks need a blockstate file. Each absent one
                    // is recorded, so a single assertion later lists them all.
                    if (getClass().getResource("/assets/ancestralmod/" + drawn + ".json") == null) missing.add(drawn);
                    var model = getClass().getResourceAsStream("/assets/ancestralmod/models/" + (reg == ITEMS ? "item/" : "block/") + k.m_135815_() + ".json");
                    // Every "key": "ancestralmod:..." value except parent counts as a texture
                    // path. The pattern needs exactly one space after the colon. A missing model
                    // is read as empty text and adds nothing.
                    for (var m = Pattern.compile("\"(?!parent)\\w+\": \"ancestralmod:(.+)\"").matcher(model == null ? "" : new String(model.readAllBytes())); m.find(); ) tex.add(m.group(1));
                }
        for (var c : ChallengeRegistry.CHALLENGES.values())
            names.addAll(List.of(c.getTitle(), c.getDescription(), Component.m_237115_("rpg.ancestralmod." + (c.isTextOnly() ? c.getId() : "root") + ".intro.text")));
        for (var s : SkillRegistry.SKILLS.values()) names.addAll(List.of(s.getName(), s.getDescription()));
        // Compares against an empty list, so a failure prints exactly the keys LanguageTable
        // lacks.
        assertEquals(List.of(), names.stream().map(c -> ((MutableComponent) c).translationKey()).filter(k -> !LanguageTable.has(k)).toList());
        for (Class<?> c : List.of(AncestralForgeScreen.class, AncestralInfuserScreen.class, AncestralPurifierScreen.class, AncestralCodexScreen.class,
                AncestralSkillsScreen.class, AncestralMainMenuScreen.class, RPGProgressionScreen.class))
            for (var f : c.getDeclaredFields())
                if (f.getType() == ResourceLocation.class && f.trySetAccessible())
                    tex.add(((ResourceLocation) f.get(null)).m_135815_().replaceAll("textures/|.png", ""));
        assertEquals(List.of(), missing);
        assertEquals(List.of(), tex.stream().filter(t -> getClass().getResource("/assets/ancestralmod/textures/" + t + ".png") == null).toList());
        assertEquals("Vitesse amélioré au niveau 3 !", Component.m_237110_("system.ancestralmod.skill_upgraded", SkillRegistry.SKILLS.get("speed").getName(), 3).getString());
    }
}
