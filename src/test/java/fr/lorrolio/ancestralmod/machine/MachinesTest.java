/*
 * Drives the purifier, infuser and forge through their menus as a player would. open() places a
 * machine at its own x, opens its menu and keeps it in m, which put, at and take then work on, so
 * open must come first. The game is ticked to run the recipe, the output is taken to check the
 * point reward on server and client, and breaking the block checks what it drops. All tests share
 * the one player from TestGame.
 */
package fr.lorrolio.ancestralmod.machine;

import static fr.lorrolio.ancestralmod.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.blockentity.*;
import fr.lorrolio.ancestralmod.rpg.*;
import fr.lorrolio.ancestralmod.screen.AncestralInfuserScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import java.util.*;
import java.util.stream.Collectors;

class MachinesTest {
    static final Player P = TestGame.player();
    static final Minecraft MC = Minecraft.m_91087_();
    AbstractContainerMenu m;

    /**
     * The player stands two blocks south; the menu is read from the player after use, and the
     * return is cast to whatever type the caller assigns.
     */
    @SuppressWarnings("unchecked")
    <T extends BlockEntity> T open(int x, RegistryObject<Block> b) {
        BlockPos pos = new BlockPos(x, 64, 0);
        P.m_6034_(x, 64, 2);
        P.m_9236_().m_46597_(pos, b.get().m_49966_());
        b.get().m_6227_(b.get().m_49966_(), P.m_9236_(), pos, P, InteractionHand.MAIN_HAND, null);
        m = P.f_36096_;
        return (T) P.m_9236_().m_7702_(pos);
    }

    /**
     * Writes straight into the menu slot; a count of 0 gives an empty stack.
     */
    void put(int slot, Item i, int n) { m.m_38853_(slot).m_5852_(new ItemStack(i, n)); }
    Item at(int slot) { return m.m_38853_(slot).m_7993_().m_41720_(); }
    /**
     * Throws if the player has no progression capability.
     */
    static int pts(Player p) { return p.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).resolve().get().getAncestralPoints(); }

    /** Takes the output by a click, then a second one by a shift-click. */
    void take(int slot, int gain) {
        Item out = at(slot);
        for (ClickType t : new ClickType[] {ClickType.PICKUP, ClickType.QUICK_MOVE}) {
            // The first click emptied the slot, so one item is put back for the shift-click.
            if (t == ClickType.QUICK_MOVE) put(slot, out, 1);
            int before = pts(P);
            m.m_150399_(slot, 0, t, P);
            // Clears the cursor so the taken item is not carried into the next step.
            m.m_142503_(ItemStack.f_41583_);
            assertEquals(before + gain, pts(P));
            // The client player's count must match, so each reward has to reach the client.
            assertEquals(pts(P), pts(MC.f_91074_));
        }
    }

    /** The menu is closed at the next tick. */
    static void closed() {
        TestGame.ticks(1);
        assertNull(P.f_36096_);
    }

    /**
     * Replacing the block with air drops its contents; only item entities at that exact position
     * are collected and removed.
     */
    List<ItemStack> breakAt(int x) {
        BlockPos pos = new BlockPos(x, 64, 0);
        P.m_9236_().m_46597_(pos, Blocks.f_50016_.m_49966_());
        List<ItemStack> r = new ArrayList<>();
        for (var e : P.m_9236_().entities())
            if (e instanceof ItemEntity i && i.m_20183_().equals(pos)) {
                r.add(i.m_32055_());
                i.m_146870_();
            }
        return r;
    }

    @Test
    void purifier() {
        assertEquals(7, P.m_9236_().m_7465_().m_44051_().size());
        AncestralPurifierBlockEntity be = open(1000, ModBlocks.ANCESTRAL_PURIFIER);
        IItemHandler h = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.NORTH).resolve().get();
        ItemStack stone = new ItemStack(Items.f_41905_);
        // The north-side handler returns the very same stack, so an insert into slot 2 is refused
        // whole.
        assertSame(stone, h.insertItem(2, stone, false));
        put(0, ANCYTHIUM.get(), 1);
        put(1, Items.f_42589_, 1);
        put(2, Items.f_41905_, 64);
        // A full slot 2 keeps progress at 0; emptying it lets the recipe run.
        TestGame.ticks(5);
        assertEquals(0, be.getProgress());
        put(2, Items.f_41905_, 0);
        TestGame.ticks(77);
        var copy = (AncestralPurifierBlockEntity) BlockEntity.m_155241_(be.m_58899_(), be.m_58900_(), be.m_187481_());
        // The copy built from the block entity's saved state must show the same progress and
        // input.
        assertEquals(77, copy.getProgress());
        assertEquals(ANCYTHIUM.get(), copy.getItems().m_8020_(0).m_41720_());
        // The 78th tick finishes the recipe, consuming both inputs.
        TestGame.ticks(1);
        assertEquals(ANCESTRAL_SOLUTION.get(), at(2));
        assertTrue(m.m_38853_(0).m_7993_().m_41619_() && m.m_38853_(1).m_7993_().m_41619_());
        take(2, 1);
        put(0, ANCYTHIUM.get(), 3);
        // The three ancythium come back as one stack of 3 when the block breaks.
        assertTrue(ItemStack.m_41728_(new ItemStack(ANCYTHIUM.get(), 3), breakAt(1000).get(0)));
        closed();
    }

    @Test
    void infuser() {
        AncestralInfuserBlockEntity be = open(1002, ModBlocks.ANCESTRAL_INFUSER);
        IItemHandler top = be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().get();
        Item[] in = {ANCYTHIUM_INGOT.get(), ANCYTHIUM.get(), null, ANCESTRAL_SOLUTION.get()};
        // Simulated inserts from the top land only in the matching slot: ingot in 0, ancythium in
        // 1, solution in 3, and nothing in 2.
        for (int s : new int[] {0, 1, 3})
            for (int t = 0; t < 4; t++)
                assertEquals(s == t, top.insertItem(t, new ItemStack(in[s]), true).m_41619_());
        put(0, ANCYTHIUM.get(), 1);
        put(1, ANCYTHIUM_INGOT.get(), 1);
        // Without solution nothing progresses.
        TestGame.ticks(3);
        assertEquals(0, be.getProgress());
        put(3, ANCESTRAL_SOLUTION.get(), 22);
        TestGame.ticks(50);
        var s = (AncestralInfuserScreen) MC.f_91080_;
        var g = s.renderFrame(s.leftPos() + 150, s.topPos() + 20);
        // 22 items were put in, but the gauge reads 20 of 20.
        assertEquals("20 / 20 Ancestral Solution", g.tooltips().get(0).lines().get(0));
        assertEquals(Set.of(166f, 182f), g.textures().stream().filter(t -> t.width() == 11).map(t -> t.v()).collect(Collectors.toSet()));
        TestGame.ticks(50);
        assertEquals(INFUSED_ANCYTHIUM.get(), at(2));
        // One craft uses one unit of the 20.
        assertEquals(19, be.getAncestralSolutionAmount());
        take(2, 1);
        assertEquals(2, breakAt(1002).get(0).m_41613_());
        closed();
    }

    @Test
    void forge() {
        // An axe mold with a pickaxe head yields nothing after 100 ticks; the pickaxe mold does,
        // and taking it gives 10 points.
        open(1004, ModBlocks.ANCESTRAL_FORGE);
        put(0, ANCESTRAL_HEART.get(), 1);
        put(1, ANCESTRAL_PICKAXE_HEAD.get(), 1);
        put(2, ANCESTRAL_HANDLE.get(), 1);
        put(3, AXE_MOLD.get(), 1);
        put(4, ANCESTRAL_SOLUTION.get(), 1);
        TestGame.ticks(100);
        assertTrue(m.m_38853_(5).m_7993_().m_41619_());
        put(3, PICKAXE_MOLD.get(), 1);
        TestGame.ticks(100);
        assertEquals(ANCESTRAL_PICKAXE.get(), at(5));
        take(5, 10);
        // Moving the player 20 blocks away is what closes this menu on the next tick.
        P.m_6034_(1004, 64, 20);
        closed();
        breakAt(1004);
    }
}
