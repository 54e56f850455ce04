// Stand-in for Minecraft 1.20.1 (net.minecraft): a furnace-like block entity (input, fuel, result) that cooks
package net.minecraft.world.level.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractFurnaceBlockEntity extends BlockEntity {
    private static final int SLOT_INPUT = 0;
    private static final int SLOT_RESULT = 2;
    private static final int DEFAULT_COOKING_TIME = 200;

    protected final SimpleContainer items = new SimpleContainer(3);
    int f_58318_;
    int f_58319_ = DEFAULT_COOKING_TIME;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public SimpleContainer furnaceItems() {
        return items;
    }

    /**
     * Cooks without fuel: slot 1 is never read and there is no burn time or lit state, whereas
     * Minecraft needs burning fuel to make progress.
     */
    public static void m_155013_(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        ItemStack input = furnace.items.m_8020_(SLOT_INPUT);
        if (input.m_41619_()) {
            if (furnace.f_58318_ != 0) {
                furnace.f_58318_ = 0;
                furnace.m_6596_();
            }
            return;
        }
        // The total is a fixed 200 ticks (also restoring a loaded total of 0), not the recipe's
        // own cooking time that Minecraft uses.
        if (furnace.f_58319_ <= 0) {
            furnace.f_58319_ = DEFAULT_COOKING_TIME;
        }
        furnace.f_58318_++;
        if (furnace.f_58318_ >= furnace.f_58319_) {
            furnace.f_58318_ = 0;
            furnace.finishCooking(level);
        }
        furnace.m_6596_();
    }

    private void finishCooking(Level level) {
        ItemStack input = items.m_8020_(SLOT_INPUT);
        SimpleContainer single = new SimpleContainer(1);
        single.m_6836_(0, input.m_41777_());
        Optional<ItemStack> cooked = smeltingResult(level, single);
        if (cooked.isEmpty() || cooked.get().m_41619_()) {
            return;
        }
        ItemStack result = cooked.get();
        ItemStack output = items.m_8020_(SLOT_RESULT);
        if (output.m_41619_()) {
            items.m_6836_(SLOT_RESULT, result.m_41777_());
        } else if (output.m_41720_() == result.m_41720_() && output.m_41613_() + result.m_41613_() <= output.m_41741_()) {
            output.m_41769_(result.m_41613_());
        } else {
            return;
        }
        input.m_41774_(1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Optional<ItemStack> smeltingResult(Level level, SimpleContainer input) {
        RecipeType smelting = ForgeRegistries.RECIPE_TYPES.getValue(new ResourceLocation("minecraft", "smelting"));
        if (smelting == null || level.m_7465_() == null) {
            return Optional.empty();
        }
        Optional<? extends Recipe<?>> recipe = level.m_7465_().m_44015_(smelting, input, level);
        // Passes null where Minecraft passes the level's registry access to get the result.
        return recipe.map(found -> found.m_8043_(null));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < items.m_6643_(); i++) {
            items.m_6836_(i, ItemStack.f_41583_);
        }
        for (int i = 0; i < list.size(); i++) {
            CompoundTag slotTag = list.m_128728_(i);
            int slot = slotTag.m_128445_("Slot") & 255;
            if (slot < items.m_6643_()) {
                items.m_6836_(slot, ItemStack.m_41712_(slotTag));
            }
        }
        f_58318_ = tag.m_128451_("CookTime");
        f_58319_ = tag.m_128451_("CookTimeTotal");
    }

    /**
     * Writes no BurnTime or RecipesUsed, so unlike Minecraft no earned experience is kept for the
     * player.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("CookTime", f_58318_);
        tag.m_128405_("CookTimeTotal", f_58319_);
        ListTag list = new ListTag();
        for (int i = 0; i < items.m_6643_(); i++) {
            ItemStack stack = items.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(slotTag);
                list.add(slotTag);
            }
        }
        tag.m_128365_("Items", list);
    }
}
