/*
 * Tests the pedestal block in the area x 2000 to 2100, z 0 to 100, which mine() scans and clear()
 * empties. click() plays a right-click on the top face with a given stack and returns what is left
 * in the hand, putting the player's own item back afterwards. put() places a pedestal and
 * optionally loads it that way. The tests cover the display item, the client block entity and
 * renderer, the item handler, and the crop, furnace and zombie effects within the config radius.
 */
package fr.lorrolio.ancestralmod.pedestal;

import static org.junit.jupiter.api.Assertions.*;

import fr.lorrolio.ancestralmod.TestGame;
import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.block.custom.AncestralPedestal;
import fr.lorrolio.ancestralmod.blockentity.AncestralPedestalBlockEntity;
import fr.lorrolio.ancestralmod.blockentity.ModBlockEntities;
import fr.lorrolio.ancestralmod.item.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;

public class PedestalTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;

    static Level level() {
        return TestGame.player().m_9236_();
    }

    static ItemStack click(BlockPos p, ItemStack held) {
        var pl = TestGame.player();
        ItemStack old = pl.m_21120_(H);
        pl.m_21008_(H, held);
        ModBlocks.ANCESTRAL_PEDESTAL.get().m_6227_(level().m_8055_(p), level(), p, pl, H, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, p, false));
        // Read back after use, since the pedestal changes the hand's stack.
        held = pl.m_21120_(H);
        pl.m_21008_(H, old);
        return held;
    }

    static BlockPos put(int x, int z, Item item) {
        BlockPos p = new BlockPos(x, 64, z);
        level().m_46597_(p, ModBlocks.ANCESTRAL_PEDESTAL.get().m_49966_());
        if (item != null) click(p, new ItemStack(item));
        return p;
    }

    static BlockPos crop(BlockPos p, int dx) {
        // The parameter is reused for the crop's position, dx blocks east.
        level().m_46597_(p = p.m_7918_(dx, 0, 0), Blocks.f_50092_.m_49966_());
        return p;
    }

    static int age(BlockPos p) {
        return level().m_8055_(p).m_61143_(CropBlock.f_52244_);
    }

    static List<Entity> mine() {
        return level().entities().stream().filter(e -> e.m_20185_() >= 2000 && e.m_20185_() < 2100 && e.m_20189_() >= 0 && e.m_20189_() < 100).toList();
    }

    static void clear(BlockPos... ps) {
        for (BlockPos p : ps) level().m_46597_(p, Blocks.f_50016_.m_49966_());
        mine().forEach(Entity::m_146870_);
    }

    /** A bone meal pedestal grows the crop a blocks east, not the one b east, 900 ticks after its item changed. */
    public static void grow(int x, int z, int a, int b) {
        BlockPos p = put(x, z, Items.f_42499_), c = crop(p, a), d = crop(p, b);
        TestGame.ticks(450);
        // Taking the bone meal out and putting it back restarts the timer, so growth comes 900
        // ticks after this, not after placing.
        click(p, ItemStack.f_41583_);
        click(p, new ItemStack(Items.f_42499_));
        TestGame.ticks(899);
        assertEquals(0, age(c));
        // Tick 900 is the first at which the crop grows.
        TestGame.ticks(1);
        assertTrue(age(c) > 0);
        assertEquals(0, age(d));
        clear(p, c, d);
    }

    @Test
    void displayTakesOneItemAndGivesItBack() {
        var pl = TestGame.player();
        BlockPos p = put(2000, 0, null);
        // One of the five bone meal is taken, leaving 4.
        assertEquals(4, click(p, new ItemStack(Items.f_42499_, 5)).m_41613_());
        assertTrue(level().m_8055_(p).m_61143_(AncestralPedestal.HAS_BONE_MEAL));
        // Read from the client level, so the display item must have reached the client.
        var c = (AncestralPedestalBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(p);
        assertEquals(Items.f_42499_, c.getDisplayItem().m_41720_());
        var d = Minecraft.m_91087_().m_91290_();
        d.clearDrawn();
        BlockEntityRenderers.renderBlockEntity(ModBlockEntities.ANCESTRAL_PEDESTAL.get(), c, 0, 0, 0, 0);
        // The renderer draws the item as an entity 1.25 above the block.
        assertEquals(1.25, d.drawnEntities().get(0).y());
        assertEquals(Items.f_42499_, ((ItemEntity) d.drawnEntities().get(0).entity()).m_32055_().m_41720_());
        assertEquals(Items.f_42499_, click(p, ItemStack.f_41583_).m_41720_());
        assertFalse(level().m_8055_(p).m_61143_(AncestralPedestal.HAS_BONE_MEAL));
        var h = level().m_7702_(p).getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
        // Inserting and extracting through the handler set and clear the flag and display just as
        // a click does.
        h.insertItem(0, new ItemStack(Items.f_42499_), false);
        assertTrue(level().m_8055_(p).m_61143_(AncestralPedestal.HAS_BONE_MEAL));
        assertEquals(Items.f_42499_, c.getDisplayItem().m_41720_());
        h.extractItem(0, 1, false);
        assertFalse(level().m_8055_(p).m_61143_(AncestralPedestal.HAS_BONE_MEAL) || !c.getDisplayItem().m_41619_());
        pl.setCreative(true);
        // In creative mode the held stack keeps all 5.
        assertEquals(5, click(p, new ItemStack(Items.f_42499_, 5)).m_41613_());
        pl.setCreative(false);
        // With the pedestal already holding bone meal, a click with another single item leaves it
        // in the hand, and an item entity appears at y 65.5, 1.5 above the block.
        assertEquals(1, click(p, new ItemStack(Items.f_41905_)).m_41613_());
        assertEquals(65.5, mine().get(0).m_20186_());
        clear();
        put(2000, 0, ModItems.ZOMBIE_SOUL.get());
        // Replacing the pedestal with air drops the zombie soul it held.
        level().m_46597_(p, Blocks.f_50016_.m_49966_());
        assertEquals(ModItems.ZOMBIE_SOUL.get(), ((ItemEntity) mine().get(0)).m_32055_().m_41720_());
        clear();
    }

    @Test
    void effectsApplyWithinTheRadius() {
        // The crop 3 blocks away grows and the one 6 away does not, under the default radius 4
        // from the config.
        grow(2020, 20, 3, 6);
        BlockPos f = new BlockPos(2040, 64, 20);
        level().m_46597_(f, Blocks.f_50094_.m_49966_());
        var fu = (AbstractFurnaceBlockEntity) level().m_7702_(f);
        BlockPos p = put(2042, 20, Items.f_42414_);
        CompoundTag t = new CompoundTag();
        t.m_128405_("CookTimeTotal", 200);
        // With CookTimeTotal 200, five ticks add 9 instead of 5, matching the 1.8 default
        // multiplier. So 10 becomes 19, and 192 would become 201 but stops at 199.
        for (int c : new int[] {10, 192}) {
            t.m_128405_("CookTime", c);
            fu.m_142466_(t);
            fu.furnaceItems().m_6836_(0, new ItemStack(Items.f_41905_));
            TestGame.ticks(5);
            assertEquals(Math.min(c + 9, 199), fu.m_187482_().m_128451_("CookTime"));
        }
        fu.furnaceItems().m_6836_(0, ItemStack.f_41583_);
        clear(f, p);
        p = put(2080, 80, ModItems.ZOMBIE_SOUL.get());
        assertTrue(level().m_8055_(p).m_61143_(AncestralPedestal.HAS_SOUL));
        // Waits up to 3000 ticks for the soul pedestal to spawn something.
        for (int i = 0; i < 3000 && mine().isEmpty(); i++) TestGame.ticks(1);
        Entity z = mine().get(0);
        // The zombie stands at y 65, within 4 blocks of the pedestal's centre 2080.5, 80.5 on both
        // axes.
        assertTrue(z instanceof Zombie && z.m_20186_() == 65 && Math.abs(z.m_20185_() - 2080.5) <= 4 && Math.abs(z.m_20189_() - 80.5) <= 4);
        clear();
        click(p, ItemStack.f_41583_);
        // With the soul removed, 3000 ticks pass without any spawn.
        TestGame.ticks(3000);
        assertTrue(mine().isEmpty());
        clear(p);
    }
}
