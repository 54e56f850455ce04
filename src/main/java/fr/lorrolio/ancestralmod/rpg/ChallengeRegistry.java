/*
 * Builds a tree of progression challenges and indexes them by id in the shared CHALLENGES map.
 * init creates each challenge with key-based title and description components, an icon supplier
 * and two layout numbers. It links each one to a parent with setParent, optionally flags it with
 * setTextOnly, and passes the result to register. Parents are created before their children
 * because children refer to them through the objects register returns. init must run before
 * CHALLENGES is read, and calling it again replaces every entry with a new object under the same
 * id.
 */
package fr.lorrolio.ancestralmod.rpg;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ChallengeRegistry {
    /**
     * Keyed by challenge id. As a HashMap, its iteration order does not follow the order of init,
     * and a second register with the same id replaces the first entry.
     */
    public static final Map<String, Challenge> CHALLENGES = new HashMap<>();

    // --- DÉCLARATION DES VARIABLES GLOBALES ---
    public static Challenge ROOT;
    public static Challenge MINING;
    public static Challenge PURIFICATION;
    public static Challenge SOULS;
    public static Challenge INFUSION;
    public static Challenge CORE;
    public static Challenge FORGE;

    // --- INITIALISATION DE LA TECH TREE ---
    @SuppressWarnings("UnusedAssignment")
    public static void init() {

        // ROOT is the only challenge built without setParent, so it is the top of the tree, and
        // all four branch challenges hang from it. It is also kept in the ROOT field, so it can be
        // reached without a map lookup.
        ROOT = register(new Challenge("root", Component.m_237115_("rpg.ancestralmod.root.title"), Component.m_237115_("rpg.ancestralmod.root.description"),
                () -> new ItemStack(Items.f_42517_), 0, 0).setTextOnly(true));

        // --- ZONE 1 : TEMPLE (Haut) ---
        Challenge ruins_branch = register(new Challenge("ruins_branch", Component.m_237115_("rpg.ancestralmod.ruins_branch.title"), Component.m_237115_("rpg.ancestralmod.ruins_branch.description"),
                () -> new ItemStack(ModBlocks.RUINS_MOSS.get()), 0, -80).setParent(ROOT));

        // Icons are passed as suppliers, so the ModBlocks and ModItems get() calls run only when
        // an icon is requested, not while init runs. ruin_1 and ruin_2 mirror each other at first
        // values -60 and 60 with the same second value, -140, on either side of orbaya at 0.
        register(new Challenge("ruin_1", Component.m_237115_("rpg.ancestralmod.ruin_1.title"), Component.m_237115_("rpg.ancestralmod.ruin_1.description"),
                () -> new ItemStack(ModBlocks.RUINS_STONE.get()), -60, -140).setParent(ruins_branch));

        register(new Challenge("ruin_2", Component.m_237115_("rpg.ancestralmod.ruin_2.title"), Component.m_237115_("rpg.ancestralmod.ruin_2.description"),
                () -> new ItemStack(ModBlocks.RUINS_STONE.get()), 60, -140).setParent(ruins_branch));

        register(new Challenge("orbaya", Component.m_237115_("rpg.ancestralmod.orbaya.title"), Component.m_237115_("rpg.ancestralmod.orbaya.description"),
                () -> new ItemStack(ModBlocks.ORBAYA_LOG.get()), 0, -160).setParent(ruins_branch));

        // --- ZONE 2 : COMBAT (Gauche) ---
        Challenge combat_branch = register(new Challenge("combat_branch", Component.m_237115_("rpg.ancestralmod.combat_branch.title"), Component.m_237115_("rpg.ancestralmod.combat_branch.description"),
                () -> new ItemStack(Items.f_42383_), -100, 0).setParent(ROOT));

        // The zone headings match the signs of the two numbers. The top zone uses negative second
        // values (-80 to -160), the left zone uses negative first values (-100, -180) and the
        // right zone uses positive first values. The three souls here share -180 and are spaced 50
        // apart: -50, 0, 50.
        register(new Challenge("soul_zombie", Component.m_237115_("rpg.ancestralmod.soul_zombie.title"), Component.m_237115_("rpg.ancestralmod.soul_zombie.description"),
                () -> new ItemStack(ModItems.ZOMBIE_SOUL.get()), -180, -50).setParent(combat_branch));

        register(new Challenge("soul_skeleton", Component.m_237115_("rpg.ancestralmod.soul_skeleton.title"), Component.m_237115_("rpg.ancestralmod.soul_skeleton.description"),
                () -> new ItemStack(ModItems.SKELETON_SOUL.get()), -180, 0).setParent(combat_branch));

        register(new Challenge("soul_creeper", Component.m_237115_("rpg.ancestralmod.soul_creeper.title"), Component.m_237115_("rpg.ancestralmod.soul_creeper.description"),
                () -> new ItemStack(ModItems.CREEPER_SOUL.get()), -180, 50).setParent(combat_branch));

        // --- ZONE 3 : TECH (Droite) ---
        Challenge tech_branch = register(new Challenge("tech_branch", Component.m_237115_("rpg.ancestralmod.tech_branch.title"), Component.m_237115_("rpg.ancestralmod.tech_branch.description"),
                () -> new ItemStack(Items.f_41960_), 100, 0).setParent(ROOT).setTextOnly(true));

        // tech_branch, like ROOT, is flagged text-only. Its three machine children share first
        // value 180 and are spaced 60 apart: -60, 0, 60.
        register(new Challenge("infuser_craft", Component.m_237115_("rpg.ancestralmod.infuser_craft.title"), Component.m_237115_("rpg.ancestralmod.infuser_craft.description"),
                () -> new ItemStack(ModBlocks.ANCESTRAL_INFUSER.get()), 180, -60).setParent(tech_branch));

        register(new Challenge("purifier_craft", Component.m_237115_("rpg.ancestralmod.purifier_craft.title"), Component.m_237115_("rpg.ancestralmod.purifier_craft.description"),
                () -> new ItemStack(ModBlocks.ANCESTRAL_PURIFIER.get()), 180, 0).setParent(tech_branch));

        // forge_craft is kept in a local because the three tool challenges below use it as their
        // parent. It is the only child of tech_branch that has children.
        Challenge forge_craft = register(new Challenge("forge_craft", Component.m_237115_("rpg.ancestralmod.forge_craft.title"), Component.m_237115_("rpg.ancestralmod.forge_craft.description"),
                () -> new ItemStack(ModBlocks.ANCESTRAL_FORGE.get()), 180, 60).setParent(tech_branch));

        // The tools share first value 260 with second values 30, 60 and 90, so the pickaxe at 60
        // lines up with forge_craft's 60.
        register(new Challenge("axe_craft", Component.m_237115_("rpg.ancestralmod.axe_craft.title"), Component.m_237115_("rpg.ancestralmod.axe_craft.description"),
                () -> new ItemStack(ModItems.ANCESTRAL_AXE.get()), 260, 30).setParent(forge_craft));

        register(new Challenge("pickaxe_craft", Component.m_237115_("rpg.ancestralmod.pickaxe_craft.title"), Component.m_237115_("rpg.ancestralmod.pickaxe_craft.description"),
                () -> new ItemStack(ModItems.ANCESTRAL_PICKAXE.get()), 260, 60).setParent(forge_craft));

        register(new Challenge("shovel_craft", Component.m_237115_("rpg.ancestralmod.shovel_craft.title"), Component.m_237115_("rpg.ancestralmod.shovel_craft.description"),
                () -> new ItemStack(ModItems.ANCESTRAL_SHOVEL.get()), 260, 90).setParent(forge_craft));

        // pedestal_branch hangs under ROOT at 0, 90, below the centre, with no zone heading. Its
        // three children sit at second value 160 with first values -70, 0 and 70.
        Challenge pedestal_branch = register(new Challenge("pedestal_branch", Component.m_237115_("rpg.ancestralmod.pedestal_branch.title"), Component.m_237115_("rpg.ancestralmod.pedestal_branch.description"),
                () -> new ItemStack(ModBlocks.ANCESTRAL_PEDESTAL.get()), 0, 90).setParent(ROOT));

        register(new Challenge("pedestal_bonemeal", Component.m_237115_("rpg.ancestralmod.pedestal_bonemeal.title"), Component.m_237115_("rpg.ancestralmod.pedestal_bonemeal.description"),
                () -> new ItemStack(Items.f_42499_), -70, 160).setParent(pedestal_branch));

        register(new Challenge("pedestal_charcoal", Component.m_237115_("rpg.ancestralmod.pedestal_charcoal.title"), Component.m_237115_("rpg.ancestralmod.pedestal_charcoal.description"),
                () -> new ItemStack(Items.f_42414_), 0, 160).setParent(pedestal_branch));

        // pedestal_spawner is text-only and is kept in a local as a third-level parent. Its spawn
        // children sit at 230 with first values 40, 70 and 100, centred on the spawner's 70.
        Challenge pedestal_spawner = register(new Challenge("pedestal_spawner", Component.m_237115_("rpg.ancestralmod.pedestal_spawner.title"), Component.m_237115_("rpg.ancestralmod.pedestal_spawner.description"),
                () -> new ItemStack(Items.f_42007_), 70, 160).setParent(pedestal_branch).setTextOnly(true));

        // Reuses the ZOMBIE_SOUL icon that soul_zombie also uses; the ids differ, so both entries
        // stay in the map.
        register(new Challenge("spawn_zombie", Component.m_237115_("rpg.ancestralmod.spawn_zombie.title"), Component.m_237115_("rpg.ancestralmod.spawn_zombie.description"),
                () -> new ItemStack(ModItems.ZOMBIE_SOUL.get()), 40, 230).setParent(pedestal_spawner));

        register(new Challenge("spawn_creeper", Component.m_237115_("rpg.ancestralmod.spawn_creeper.title"), Component.m_237115_("rpg.ancestralmod.spawn_creeper.description"),
                () -> new ItemStack(ModItems.CREEPER_SOUL.get()), 70, 230).setParent(pedestal_spawner));

        register(new Challenge("spawn_skeleton", Component.m_237115_("rpg.ancestralmod.spawn_skeleton.title"), Component.m_237115_("rpg.ancestralmod.spawn_skeleton.description"),
                () -> new ItemStack(ModItems.SKELETON_SOUL.get()), 100, 230).setParent(pedestal_spawner));
    }

    /**
     * Stores the challenge under getId and returns the same object, so init can keep it in a local
     * or field for use as a parent.
     */
    private static Challenge register(Challenge challenge) {
        CHALLENGES.put(challenge.getId(), challenge);
        return challenge;
    }
}
