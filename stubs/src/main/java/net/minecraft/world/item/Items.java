// Stand-in for Minecraft 1.20.1 (net.minecraft): the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    static {
        try {
            Class.forName("net.minecraft.world.level.block.Blocks", true, Items.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Tier IRON = new ForgeTier(2, 250, 6.0F, 2.0F, 14, BlockTags.f_144285_,
            () -> Ingredient.m_43929_(Items.f_42416_));
    private static final Tier NETHERITE = new ForgeTier(4, 2031, 9.0F, 4.0F, 15, BlockTags.f_144284_,
            () -> Ingredient.m_43929_(Items.f_42418_));

    /**
     * Air is a plain Item here, not the AirItem bound to the air block that Minecraft registers.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_41905_ = blockItemOrItem("stone", new Item.Properties());
    public static final Item f_41960_ = blockItemOrItem("crafting_table", new Item.Properties());
    public static final Item f_42007_ = blockItemOrItem("spawner", new Item.Properties());
    public static final Item f_42009_ = blockItemOrItem("chest", new Item.Properties());
    public static final Item f_151016_ = blockItemOrItem("moss_block", new Item.Properties());
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(IRON, 3, -2.4F, new Item.Properties()));
    public static final Item f_42393_ = register("netherite_sword",
            new SwordItem(NETHERITE, 3, -2.4F, new Item.Properties().m_41486_()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /**
     * Bow, bone meal, book and potion are plain Items in this stub, so none of them has the use
     * behaviour of Minecraft's BowItem, BoneMealItem, BookItem or PotionItem.
     */
    public static final Item f_42411_ = register("bow", new Item(new Item.Properties().durability(384)));
    public static final Item f_42414_ = register("charcoal", new Item(new Item.Properties()));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    public static final Item f_42499_ = register("bone_meal", new Item(new Item.Properties()));
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    public static final Item f_42518_ = register("slime_ball", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_42681_ = blockItemOrItem("zombie_head", new Item.Properties());

    static {
        registerRemainingVanillaBlockItems();
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }

    private static Item blockItemOrItem(String name, Item.Properties properties) {
        ResourceLocation key = new ResourceLocation("minecraft", name);
        if (ForgeRegistries.BLOCKS.containsKey(key)) {
            Block block = ForgeRegistries.BLOCKS.getValue(key);
            if (block != null) {
                return register(name, new BlockItem(block, properties));
            }
        }
        return register(name, new Item(properties));
    }

    private static void registerRemainingVanillaBlockItems() {
        List<ResourceLocation> keys = new ArrayList<>(ForgeRegistries.BLOCKS.getKeys());
        for (ResourceLocation key : keys) {
            String id = key.toString();
            if (!id.startsWith("minecraft:") || id.equals("minecraft:air") || ForgeRegistries.ITEMS.containsKey(key)) {
                continue;
            }
            Block block = ForgeRegistries.BLOCKS.getValue(key);
            if (block != null) {
                // Every other minecraft block gets a BlockItem here, whereas Minecraft has no item
                // for many blocks, such as wall torches.
                ForgeRegistries.ITEMS.register(key, new BlockItem(block, new Item.Properties()));
            }
        }
    }
}
