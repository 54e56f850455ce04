/*
 * Exercises player progression inside the test game. Each test logs in its own named server player
 * and changes its PlayerProgression capability, either directly or through C2S packets, commands
 * and item use. It then compares the server state with the client copy read from Minecraft's
 * current player. view reduces a progression to completed challenges, skills, progress and points,
 * so two copies compare in one assertion. keep and restore save Minecraft's player field and put
 * it back, so other test classes find it as it was.
 */
package fr.lorrolio.ancestralmod.rpg;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.network.*;
import fr.lorrolio.ancestralmod.worldgen.biome.ModBiomes;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player.ShownMessage;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;

class ProgressionTest {
    static LocalPlayer local;

    @BeforeAll static void keep() { TestGame.player(); local = Minecraft.m_91087_().f_91074_; }
    @AfterAll static void restore() { Minecraft.m_91087_().f_91074_ = local; }

    static ServerPlayer login(String name) {
        var p = Main.login(TestGame.player().f_8924_, name);
        // Every player stands at (3050, 64, 50). kill spawns its zombie one block east, and the
        // cleanup in challengesNeedTheirParent removes item entities beyond x 3000.
        p.m_6034_(3050, 64, 50);
        return p;
    }
    /**
     * Yields null when the entity has no progression capability.
     */
    static PlayerProgression p(Entity e) { return e.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).orElse(null); }
    static Object view(PlayerProgression p) { return List.of(p.getCompletedChallenges(), p.getUnlockedSkills(), p.getChallengeProgress(), p.getAncestralPoints()); }
    static PlayerProgression client() { return p(Minecraft.m_91087_().f_91074_); }
    static ItemStack codex() { return new ItemStack(ModItems.ANCESTRAL_CODEX.get()); }
    /**
     * Assertions read server state right after each send, so they rely on the message being
     * handled before sendToServer returns.
     */
    static void send(Object m) { ModMessages.sendToServer(m); }

    /**
     * The first login hands out a codex. Clearing the inventory and posting the login event again
     * must not give a second one, because hasReceivedCodex stays set. The same event must also
     * bring the client copy in line with the server.
     */
    @Test void codexOnceAndClientSynced() {
        var a = login("RpgA");
        assertTrue(a.m_150109_().m_36063_(codex()));
        a.m_150109_().m_6211_();
        p(a).complete("root");
        p(a).setSkillLevel("speed", 2);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(a));
        assertTrue(a.m_150109_().m_7983_() && p(a).hasReceivedCodex());
        assertEquals(view(p(a)), view(client()));
    }

    @Test void savedLoadedAndKeptOnDeath() {
        var b = login("RpgB");
        var s = p(b);
        s.complete("root");
        s.setProgress("ruin_1", 3);
        s.setSkillLevel("speed", 2);
        // Round trip: b is saved to a tag and loaded into a fresh player c, which must end up with
        // equal progression and the codex flag.
        var tag = b.m_20240_(new CompoundTag());
        var c = new ServerPlayer(b.f_8924_, b.m_284548_(), "RpgB");
        c.m_20258_(tag);
        assertEquals(view(s), view(p(c)));
        assertTrue(p(c).hasReceivedCodex());
        // Rewrites the saved capability into the older shape, with a plain unlockedSkills list and
        // no unlockedSkillsMap. Loading it must still work, and each listed skill comes back at
        // level 1.
        var caps = tag.m_128469_("ForgeCaps").m_128469_("ancestralmod:properties");
        caps.m_128473_("unlockedSkillsMap");
        var old = new ListTag();
        old.add(StringTag.m_129297_("vitality"));
        caps.m_128365_("unlockedSkills", old);
        c.m_20258_(tag);
        assertEquals(Map.of("vitality", 1), p(c).getUnlockedSkills());
        b.m_150109_().m_6211_();
        // Death by 1000 damage on an empty inventory, then respawn. The new player keeps all
        // progression and is not given another codex.
        b.m_6469_(new DamageSource("generic"), 1000);
        assertTrue(b.m_21224_());
        var r = b.f_8924_.respawn(b);
        r.m_6034_(3050, 64, 50);
        assertEquals(view(s), view(p(r)));
        assertTrue(p(r).hasReceivedCodex() && r.m_150109_().m_7983_());
    }

    static void kill(ServerPlayer c) {
        var z = new Zombie(EntityType.f_20501_, c.m_9236_());
        z.m_6034_(3051, 64, 50);
        c.m_9236_().m_7967_(z);
        // Uses a player damage source, so the kill is credited to c.
        z.m_6469_(new DamageSource("player", c, c), 1000);
    }

    @Test void challengesNeedTheirParent() {
        var c = login("RpgC");
        // Places c in the ruins biome before anything else, so the branch checks on later ticks
        // can see it.
        c.m_284548_().setBiome(c.m_20183_(), ModBiomes.RUINS_BIOME);
        TestGame.ticks(1);
        // This kill comes before root is done and must not count toward combat_branch.
        kill(c);
        // Both are refused while their parent challenge is incomplete, so nothing is recorded.
        send(new CompleteChallengeC2SPacket("orbaya"));
        send(new CompleteChallengeC2SPacket("tech_branch"));
        assertTrue(p(c).getCompletedChallenges().isEmpty());
        send(new CompleteChallengeC2SPacket("root"));
        // Completing root twice pays only once, giving 50 points, not 100.
        send(new CompleteChallengeC2SPacket("root"));
        assertEquals(50, p(c).getAncestralPoints());
        assertTrue(client().isCompleted("root"));
        TestGame.ticks(1);
        assertTrue(p(c).isCompleted("ruins_branch"));
        c.m_150109_().m_36054_(new ItemStack(ModBlocks.ORBAYA_LOG.get()));
        TestGame.ticks(1);
        assertTrue(p(c).isCompleted("orbaya"));
        kill(c);
        assertTrue(p(c).isCompleted("combat_branch"));
        // Four completions bring the points from 50 to 210.
        assertEquals(210, p(c).getAncestralPoints());
        assertEquals(view(p(c)), view(client()));
        // Removes dropped items near the test area so they do not linger for other tests.
        c.m_9236_().entities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() > 3000).forEach(Entity::m_146870_);
    }

    @Test void skillsSoldAndApplied() {
        var d = login("RpgD");
        var s = p(d);
        s.setAncestralPoints(100);
        // Costs trace from 100 points: speed level 1 costs 15, leaving 85, and level 2 costs 16,
        // leaving 69. Selling speed refunds 16, back to 85. Selling strength, which is not owned,
        // changes nothing.
        send(new UnlockSkillC2SPacket("speed"));
        assertEquals(85, s.getAncestralPoints());
        send(new UnlockSkillC2SPacket("speed"));
        assertEquals(69, s.getAncestralPoints());
        send(new DowngradeSkillC2SPacket("speed"));
        send(new DowngradeSkillC2SPacket("strength"));
        assertEquals(85, s.getAncestralPoints());
        send(new UnlockSkillC2SPacket("strength"));
        send(new UnlockSkillC2SPacket("vitality"));
        send(new UnlockSkillC2SPacket("vitality"));
        // The three purchases bring the points from 85 down to 30, and the last message shown is
        // the not-enough-points reply.
        assertEquals(30, client().getAncestralPoints());
        var said = d.shownMessages();
        assertEquals("system.ancestralmod.not_enough_points", ((MutableComponent) said.get(said.size() - 1).message()).translationKey());
        // One tick after health is set to 10, the owned skills show in the checked attributes and
        // in max health 22 with health 12.
        d.m_21153_(10);
        TestGame.ticks(1);
        assertEquals(0.101, d.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(1.5, d.m_21133_(Attributes.f_22281_));
        assertEquals(List.of(22f, 12f), List.of(d.m_21233_(), d.m_21223_()));
    }

    @Test void coins() {
        var e = login("RpgE");
        var coins = new ItemStack(ModItems.ANCESTRAL_COIN.get(), 5);
        e.m_21008_(InteractionHand.MAIN_HAND, coins);
        // One use with a plain hand spends a single coin for 10 points. The second use, after
        // m_20260_(true), spends the remaining 4, giving 10 + 4 × 10 = 50 and an empty stack.
        coins.m_41682_(e.m_9236_(), e, InteractionHand.MAIN_HAND);
        assertEquals(List.of(10, 4), List.of(p(e).getAncestralPoints(), coins.m_41613_()));
        e.m_20260_(true);
        coins.m_41682_(e.m_9236_(), e, InteractionHand.MAIN_HAND);
        assertEquals(50, client().getAncestralPoints());
        assertTrue(coins.m_41619_());
    }

    @Test void commands() throws Exception {
        var g = login("RpgF");
        var server = g.f_8924_;
        g.m_150109_().m_6211_();
        server.runCommand(g, "ancestral codex");
        assertTrue(g.m_150109_().m_36063_(codex()));
        g.setPermissionLevel(1);
        // At permission level 1 the debug node is unusable, so the dispatcher throws. Level 2 lets
        // it run.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand(g, "ancestral debug"));
        g.setPermissionLevel(2);
        server.runCommand(g, "ancestral debug");
        String said = g.shownMessages().stream().map(ShownMessage::text).reduce("", String::concat);
        for (var s : List.of("Codex Ancestral", "Template 'ruin", "Structure 'ancestralmod:ruin", "StructureSet 'ancestralmod:ruin")) assertTrue(said.contains(s), s);
    }

    @Test void costsAndNbt() {
        var speed = SkillRegistry.SKILLS.get("speed");
        // Speed costs 15 at level 0, 16 at level 1 and 24 at level 5.
        assertEquals(List.of(15, 16, 24), List.of(speed.getCost(0), speed.getCost(1), speed.getCost(5)));
        var p = new PlayerProgression();
        p.complete("root");
        p.complete("root");
        p.setSkillLevel("speed", 3);
        var t = new CompoundTag();
        p.saveNBTData(t);
        assertEquals(List.of(50, 3), List.of(t.m_128451_("ancestralPoints"), t.m_128469_("unlockedSkillsMap").m_128451_("speed")));
        // Loading an empty tag resets points to 0 but leaves skill levels and completed challenges
        // as they were, so loading does not clear collections whose keys are absent.
        p.loadNBTData(new CompoundTag());
        assertEquals(List.of(0, 3, true), List.of(p.getAncestralPoints(), p.getSkillLevel("speed"), p.isCompleted("root")));
    }
}
