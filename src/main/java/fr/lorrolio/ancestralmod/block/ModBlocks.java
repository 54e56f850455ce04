/*
 * Declares the mod's blocks in one deferred register. Most entries go through registerBlock, which
 * also queues a BlockItem of the same name in ModItems.ITEMS, while the pedestal is registered
 * alone. Every entry is a supplier, so block objects are built only when the registry event fires,
 * not when this class loads. register attaches the register to the mod event bus and must be
 * called during mod construction, as AncestralMod does.
 */
package fr.lorrolio.ancestralmod.block;

import fr.lorrolio.ancestralmod.AncestralMod;
import fr.lorrolio.ancestralmod.block.custom.AncestralForge;
import fr.lorrolio.ancestralmod.block.custom.AncestralInfuser;
import fr.lorrolio.ancestralmod.block.custom.AncestralPedestal;
import fr.lorrolio.ancestralmod.block.custom.AncestralPurifier;
import fr.lorrolio.ancestralmod.item.ModItems;
import fr.lorrolio.ancestralmod.worldgen.tree.ModTreeGrowers;

import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    // créer l'objet des blocs - créer registre différé appelé BLOCKS qu'on utilisata pour l'enregistrement des blocs
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, AncestralMod.MOD_ID);

    /**
     * RotatedPillarBlock gives the log an axis state, so it can be placed lying along any axis.
     */
    public static final RegistryObject<Block> ORBAYA_LOG = registerBlock("orbaya_log", () ->
            new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> ORBAYA_LEAVES = registerBlock("orbaya_leaves", () ->
            new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.2f).m_60977_().m_60955_().m_60918_(SoundType.f_56740_)));

    /**
     * The sapling takes ModTreeGrowers.ORBAYA as its tree grower, which decides what it grows
     * into, and copies the properties of a vanilla block.
     */
    public static final RegistryObject<Block> ORBAYA_SAPLING = registerBlock("orbaya_sapling", () ->
            new SaplingBlock(ModTreeGrowers.ORBAYA, BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    public static final RegistryObject<Block> ORBAYA_PLANKS = registerBlock("orbaya_planks", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> RUINS_STONE = registerBlock("ruins_stone", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60999_().m_60918_(SoundType.f_56742_)));

    public static final RegistryObject<Block> RUINS_MOSS = registerBlock("ruins_moss", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1f).m_60999_().m_60918_(SoundType.f_154669_)));

    /**
     * Compared with the deepslate variant below, the stone ore uses the lower first value (4.5f
     * against 6f) and the range 2 to 4 against 3 to 6 for its experience.
     */
    public static final RegistryObject<Block> ANCYTHIUM_ORE = registerBlock("ancythium_ore", () ->
            // Configuration de l'expérience
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.5f).m_60999_().m_60918_(SoundType.f_56742_), UniformInt.m_146622_(2, 4)));

    public static final RegistryObject<Block> ANCYTHIUM_DEEPSLATE_ORE = registerBlock("ancythium_deepslate_ore", () ->
            // Configuration de l'expérience
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6f).m_60999_().m_60918_(SoundType.f_154677_), UniformInt.m_146622_(3, 6)));

    public static final RegistryObject<Block> VERDANITE_ORE = registerBlock("verdanite_ore", () ->
            // Configuration de l'expérience
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(4.5f).m_60999_().m_60918_(SoundType.f_56742_), UniformInt.m_146622_(3, 7)));

    public static final RegistryObject<Block> VERDANITE_DEEPSLATE_ORE = registerBlock("verdanite_deepslate_ore", () ->
            // Configuration de l'expérience
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(6f).m_60999_().m_60918_(SoundType.f_154677_), UniformInt.m_146622_(3, 7)));


    /**
     * The three machine blocks take no arguments here, so all of their settings come from their
     * own classes.
     */
    public static final RegistryObject<Block> ANCESTRAL_PURIFIER = registerBlock("ancestral_purifier", () ->
            new AncestralPurifier());

    public static final RegistryObject<Block> ANCESTRAL_INFUSER = registerBlock("ancestral_infuser", () ->
            new AncestralInfuser());

    public static final RegistryObject<Block> ANCESTRAL_FORGE = registerBlock("ancestral_forge", () ->
            new AncestralForge());

    /**
     * Unlike every other entry, this one bypasses registerBlock, so this class queues no BlockItem
     * for the pedestal.
     */
    public static final RegistryObject<Block> ANCESTRAL_PEDESTAL = BLOCKS.register("ancestral_pedestal", () ->
            new AncestralPedestal());

    // Créer la méthode registerBlock
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The block and its item share the name, so both end up with the id ancestralmod:name, for
        // example ancestralmod:ruins_stone.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // Being called from a static field initialiser, this adds to ModItems.ITEMS as soon as
        // ModBlocks loads, which has to happen before the item registry event fires.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    // Créer la méthode registerBlockItem -> cette méthode est appelée juste au-dessus chaque fois que 'registerBlock' est appelé.
    private static <T extends Block> void registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() stays inside the supplier because a RegistryObject has no value until its
        // registry is filled. Forge registers blocks before items, so the block exists by the time
        // this item is built.
        ModItems.ITEMS.register(name, () ->
                new BlockItem(block.get(), new Item.Properties()));
    }

    // Créer une méthode d'enregistrement pour appeler ModBlocks depuis le principal Mod
    public static void register(IEventBus eventBus) {
        // Only the block register is attached here; the queued block items are attached through
        // ModItems.register.
        BLOCKS.register(eventBus);
    }
}
