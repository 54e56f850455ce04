/*
 * Exercises the ancestral tools and armour on one server: tools level from breaking matching
 * blocks, armour levels from damage taken, dropped pieces are reset, and levels cap at 20. Each
 * test uses its own freshly logged-in player near x 4050. loot() collects and removes item
 * entities in x 4000 to 4100, so each call sees only drops made since the last one.
 */
package fr.lorrolio.ancestralmod.gear;

import static fr.lorrolio.ancestralmod.item.ModItems.*;
import static fr.lorrolio.ancestralmod.item.custom.AncestralArmorItem.*;
import static org.junit.jupiter.api.Assertions.*;

import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.custom.AncestralArmorItem;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class GearTest {
    static final DamageSource HIT = new DamageSource("generic");

    /**
     * Login replaces the client's local player, so it is saved and put back; the new player starts
     * inside the loot window.
     */
    static ServerPlayer fresh(String n) {
        var sv = TestGame.player().f_8924_;
        var lp = Minecraft.m_91087_().f_91074_;
        var p = Main.login(sv, n);
        Minecraft.m_91087_().f_91074_ = lp;
        p.m_6034_(4050, 64, 50);
        return p;
    }

    /**
     * The block is set again before each break, so n counts breaks at one spot and each break goes
     * through the held tool.
     */
    static void mine(ServerPlayer p, ItemStack s, Block b, int n) {
        p.m_21008_(InteractionHand.MAIN_HAND, s);
        var pos = new BlockPos(4000, 64, 0);
        for (int i = 0; i < n; i++) {
            p.m_9236_().m_46597_(pos, b.m_49966_());
            p.destroyBlockWithHeldItem(pos);
        }
    }

    /**
     * Joins the tooltip lines into one string ending in a bracket, which the endsWith checks
     * include.
     */
    static String tip(ItemStack s) {
        return s.m_41651_(null, TooltipFlag.NORMAL).toString();
    }

    static String msg(ServerPlayer p) {
        return p.shownMessages().get(p.shownMessages().size() - 1).text();
    }

    static List<ItemStack> loot(ServerPlayer p) {
        var r = new ArrayList<ItemStack>();
        for (var e : p.m_9236_().entities())
            if (e instanceof ItemEntity i && e.m_20185_() >= 4000 && e.m_20185_() < 4100) {
                r.add(i.m_32055_());
                e.m_146870_();
            }
        return r;
    }

    /**
     * Checks the whole first level. The tool starts at speed 2 on b, and nine breaks of another
     * block give no XP. Then 200 breaks of b reach the 200 threshold exactly, leaving level 2 with
     * 0 of 400 and the speed v.
     */
    static ItemStack levels(Item t, Block b, String n, float v) {
        var p = fresh(n);
        var s = new ItemStack(t);
        assertEquals(2, s.m_41691_(b.m_49966_()));
        mine(p, s, Blocks.f_50359_, 9);
        assertTrue(tip(s).contains("Niveau : 1/20, XP : 0/200"));
        mine(p, s, b, 200);
        assertEquals("Votre " + n + " Ancestrale est montée au niveau 2 !", msg(p));
        assertTrue(tip(s).endsWith(String.format("Niveau : 2/20, XP : 0/400, Vitesse de minage : %.2f]", v)));
        assertEquals(v, s.m_41691_(b.m_49966_()), 1e-4);
        return s;
    }

    @Test
    void pickaxeLevelsOnStone() {
        var s = levels(ANCESTRAL_PICKAXE.get(), Blocks.f_50069_, "Pioche", 2.48f);
        assertEquals(0, s.m_41773_());
        assertFalse(s.m_41720_().m_8120_(s) || s.m_41720_().m_6832_(s, s));
        // Level is set straight in the tag to read the speed at level 5; the orbaya log stays at
        // 1, so the pickaxe's bonus does not reach it.
        s.m_41784_().m_128405_("Level", 5);
        assertEquals(6.54, s.m_41691_(Blocks.f_50069_.m_49966_()), .01);
        assertEquals(1, s.m_41691_(ModBlocks.ORBAYA_LOG.get().m_49966_()));
    }

    @Test
    void axeAndShovelLevel() {
        levels(ANCESTRAL_AXE.get(), ModBlocks.ORBAYA_LOG.get(), "Hache", 2.7f);
        // The shovel still reads 2 at level 2, unlike the pickaxe and axe.
        levels(ANCESTRAL_SHOVEL.get(), Blocks.f_50493_, "Pelle", 2f);
    }

    @Test
    void chestplateLevelsFromDamage() {
        var p = fresh("Armour");
        var s = new ItemStack(ANCESTRAL_CHESTPLATE.get());
        p.m_8061_(EquipmentSlot.CHEST, s);
        // 7.5 damage gives 8 XP; with XP then set to 42, the next hit brings it to 50, which
        // levels up and leaves 0 of 100.
        p.m_6469_(HIT, 7.5f);
        assertEquals(8, getXp(s));
        s.m_41784_().m_128405_("XP", 42);
        p.m_6469_(HIT, 7.5f);
        assertTrue(msg(p).endsWith("est montée au niveau 2 !"));
        assertTrue(tip(s).endsWith("Niveau : 2/20, XP (Dégâts reçus) : 0/100]"));
        s.m_41784_().m_128405_("Level", 10);
        // One tick lets the worn level-10 chestplate update the player's attributes before they
        // are read.
        TestGame.ticks(1);
        assertEquals(6.47, p.m_21133_(Attributes.f_22284_), .01);
        assertEquals(1.67, p.m_21133_(Attributes.f_22285_), .01);
        assertEquals(0, p.m_21133_(Attributes.f_22278_));
        for (var a : List.of(ANCESTRAL_HELMET, ANCESTRAL_CHESTPLATE, ANCESTRAL_LEGGINGS, ANCESTRAL_BOOTS))
            assertTrue(a.get().isFireResistant());
    }

    @Test
    void mobsDropAncythiumAndSouls() {
        var l = TestGame.player().m_9236_();
        for (EntityType<? extends Mob> t : List.of(EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20558_))
            for (int i = 0; i < 5000; i++) {
                var m = t.m_20615_(l);
                m.m_6034_(4050, 64, 50);
                m.m_6667_(HIT);
            }
        var d = loot(TestGame.player());
        for (var i : List.of(ANCYTHIUM, ZOMBIE_SOUL, SKELETON_SOUL, CREEPER_SOUL)) {
            var n = d.stream().filter(s -> s.m_150930_(i.get())).count();
            // Over 15000 kills, ancythium must come to 750 give or take 100, about one in 20, and
            // each soul to 50 give or take 28.
            assertEquals(i == ANCYTHIUM ? 750 : 50, n, i == ANCYTHIUM ? 100 : 28);
        }
    }

    @Test
    void kingZombieAndDropFilter() {
        var p = fresh("King");
        var l = p.m_284548_();
        for (int k = 0; k < 70; k++) {
            Zombie z;
            // Spawns are rerolled until the head slot is filled; every such zombie must carry the
            // enchanted weapon and level-20 armour.
            do {
                z = new Zombie(EntityType.f_20501_, l);
                z.finalizeNaturalSpawn(l);
            } while (z.m_6844_(EquipmentSlot.HEAD).m_41619_());
            var w = z.m_6844_(EquipmentSlot.MAINHAND);
            assertEquals(5, w.getEnchantmentLevel(Enchantments.f_44977_));
            assertEquals(2, w.getEnchantmentLevel(Enchantments.f_44981_));
            for (var a : z.m_6168_()) {
                assertEquals(20, getLevel(a));
                a.m_41721_(9);
            }
            z.m_6034_(4060, 64, 60);
            z.m_6667_(new DamageSource("player", p, p));
        }
        var h = new ItemStack(ANCESTRAL_HELMET.get());
        addXp(h, 7, p);
        p.m_8061_(EquipmentSlot.HEAD, h);
        // The player dies wearing a helmet with 7 XP. That helmet is the one drop that keeps its
        // XP, while every zombie armour drop comes back at level 1 with 0 XP and no damage, out of
        // about 41 pieces from 70 zombies.
        p.m_6667_(HIT);
        var a = loot(p).stream().filter(s -> s.m_41720_() instanceof AncestralArmorItem).toList();
        assertEquals(1, a.stream().filter(s -> getXp(s) == 7).count());
        assertEquals(a.size() - 1, a.stream().filter(s -> getLevel(s) == 1 && getXp(s) == 0 && s.m_41773_() == 0).count());
        assertEquals(41, a.size(), 24);
    }

    @Test
    void levelCapCarryOverCurvesAndReset() {
        var p = fresh("Rules");
        var s = new ItemStack(ANCESTRAL_CHESTPLATE.get());
        // 230 XP from level 1 spends 50 on one level and keeps 180, even though 180 exceeds level
        // 2's 100, so one call raises at most one level.
        addXp(s, 230, null);
        assertEquals(2, getLevel(s));
        assertEquals(180, getXp(s));
        s.m_41784_().m_128405_("Level", 20);
        // At level 20 added XP is discarded, and the count stays 180.
        addXp(s, 500, null);
        assertEquals(180, getXp(s));
        assertTrue(tip(s).endsWith("Niveau Maximum, Protection Ultime]"));
        curve(p, ANCESTRAL_PICKAXE.get(), Blocks.f_50069_, 18.87, 90);
        curve(p, ANCESTRAL_AXE.get(), ModBlocks.ORBAYA_LOG.get(), 20.9, 60);
        curve(p, ANCESTRAL_SHOVEL.get(), Blocks.f_50493_, 2.74, 33);
        // A zombie's shovel at level 7 with damage 3 must drop, and it comes back at level 1 with
        // no damage.
        var z = new Zombie(EntityType.f_20501_, p.m_9236_());
        var t = new ItemStack(ANCESTRAL_SHOVEL.get());
        t.m_41784_().m_128405_("Level", 7);
        t.m_41721_(3);
        z.m_8061_(EquipmentSlot.MAINHAND, t);
        z.m_21409_(EquipmentSlot.MAINHAND, 2);
        z.m_6034_(4070, 64, 70);
        z.m_6667_(HIT);
        var d = loot(p).stream().filter(i -> i.m_150930_(ANCESTRAL_SHOVEL.get())).findAny().get();
        assertEquals(1, getLevel(d));
        assertEquals(0, d.m_41773_());
    }

    /**
     * Reads the speed at levels 10 and 20, then checks that breaking at level 20 earns no XP.
     */
    static void curve(ServerPlayer p, Item t, Block b, double at10, double at20) {
        var s = new ItemStack(t);
        s.m_41784_().m_128405_("Level", 10);
        assertEquals(at10, s.m_41691_(b.m_49966_()), .01);
        s.m_41784_().m_128405_("Level", 20);
        assertEquals(at20, s.m_41691_(b.m_49966_()), .01);
        mine(p, s, b, 3);
        assertEquals(0, getXp(s));
        assertTrue(tip(s).contains("Niveau : 20/20, Niveau Maximum"));
    }
}
