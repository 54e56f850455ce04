// Stand-in for Minecraft 1.20.1 (net.minecraft): the vanilla blocks the mod names, registered under minecraft ids
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_()),
            "minecraft:replaceable");
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_()),
            "minecraft:mineable/pickaxe", "minecraft:base_stone_overworld", "minecraft:stone_ore_replaceables");
    public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56740_)),
            "minecraft:mineable/shovel", "minecraft:dirt");
    public static final Block f_50359_ = register("grass", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56740_)),
            "minecraft:replaceable");
    public static final Block f_50360_ = register("fern", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60918_(SoundType.f_56740_)),
            "minecraft:replaceable");
    /**
     * The oak sapling gets a null tree grower here, so its treeGrower() returns null; Minecraft
     * gives it an oak tree grower.
     */
    public static final Block f_50746_ = register("oak_sapling", new SaplingBlock(null, BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60918_(SoundType.f_56740_)),
            "minecraft:saplings");
    public static final Block f_50092_ = register("wheat", new CropBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60918_(SoundType.f_56758_)),
            "minecraft:crops");
    public static final Block f_50094_ = register("furnace", new FurnaceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5F).m_60999_()),
            "minecraft:mineable/pickaxe");
    public static final Block f_50080_ = register("obsidian", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(50.0F, 1200.0F).m_60999_()),
            "minecraft:mineable/pickaxe", "minecraft:needs_diamond_tool");
    public static final Block f_50256_ = register("cauldron", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60999_().m_60955_()),
            "minecraft:mineable/pickaxe");
    public static final Block f_152589_ = register("amethyst_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60999_()),
            "minecraft:mineable/pickaxe");

    /**
     * Registers straight into the Forge block registry and fixes tag membership in code, whereas
     * Minecraft's block tags come from data pack files loaded with the world.
     */
    private static Block register(String name, Block block, String... tags) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        for (String tag : tags) {
            Block.addVanillaTagMember(tag, "minecraft:" + name);
        }
        return block;
    }
}
