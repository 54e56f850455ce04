/*
 * Writes the item model files for the mod's items and block items during data generation.
 * registerModels sends each entry down one of four paths. Plain items go through the parent's
 * basicItem and the guide through guideItem. The sapling goes through saplingItem, and the other
 * blocks through blockItem, which reuses their block model. The pedestal model is written directly
 * with its name spelled out.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Every model is written under the "ancestralmod" namespace given here, and modLoc builds
        // its locations from that same namespace.
        super(output, "ancestralmod", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Simple items
        basicItem(ModItems.ANCYTHIUM.get());
        basicItem(ModItems.ANCESTRAL_SOLUTION.get());
        basicItem(ModItems.ANCESTRAL_HEART.get());
        basicItem(ModItems.VERDANITE.get());
        basicItem(ModItems.VERDANITE_INGOT.get());
        basicItem(ModItems.ANCYTHIUM_INGOT.get());
        basicItem(ModItems.INFUSED_ANCYTHIUM.get());

        basicItem(ModItems.ANCESTRAL_PICKAXE.get());
        basicItem(ModItems.ANCESTRAL_PICKAXE_HEAD.get());
        // Tools
        basicItem(ModItems.ANCESTRAL_AXE.get());
        basicItem(ModItems.ANCESTRAL_AXE_HEAD.get());
        basicItem(ModItems.ANCESTRAL_SHOVEL_HEAD.get());
        basicItem(ModItems.ANCESTRAL_HANDLE.get());
        basicItem(ModItems.ANCESTRAL_SHOVEL.get());

        basicItem(ModItems.ANCESTRAL_CODEX.get());
        // The guide gets no texture of its own and borrows the vanilla book, so it needs its own
        // helper instead of basicItem.
        guideItem(ModItems.ANCESTRAL_GUIDE);
        basicItem(ModItems.ZOMBIE_SOUL.get());
        basicItem(ModItems.SKELETON_SOUL.get());
        basicItem(ModItems.CREEPER_SOUL.get());

        basicItem(ModItems.EMPTY_MOLD.get());
        basicItem(ModItems.PICKAXE_MOLD.get());
        basicItem(ModItems.AXE_MOLD.get());
        basicItem(ModItems.SHOVEL_MOLD.get());
        basicItem(ModItems.ANCESTRAL_COIN.get());

        // Armor
        basicItem(ModItems.ANCESTRAL_HELMET.get());
        basicItem(ModItems.ANCESTRAL_CHESTPLATE.get());
        basicItem(ModItems.ANCESTRAL_LEGGINGS.get());
        basicItem(ModItems.ANCESTRAL_BOOTS.get());

        // Block items
        saplingItem(ModBlocks.ORBAYA_SAPLING);
        blockItem(ModBlocks.ORBAYA_PLANKS);
        blockItem(ModBlocks.RUINS_STONE);
        blockItem(ModBlocks.RUINS_MOSS);
        blockItem(ModBlocks.ANCYTHIUM_ORE);
        blockItem(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE);
        blockItem(ModBlocks.VERDANITE_ORE);
        blockItem(ModBlocks.VERDANITE_DEEPSLATE_ORE);
        blockItem(ModBlocks.ANCESTRAL_PURIFIER);
        blockItem(ModBlocks.ANCESTRAL_INFUSER);
        blockItem(ModBlocks.ANCESTRAL_FORGE);
        // The name and parent are literal strings rather than taken from a registry id, so
        // renaming the pedestal block means editing both strings by hand.
        withExistingParent("ancestral_pedestal", modLoc("block/ancestral_pedestal"));
    }

    /**
     * The model is named after the m_135815_ value of the registry id, uses item/generated as its
     * parent and sets layer0 to the vanilla book texture.
     */
    private void guideItem(RegistryObject<Item> itemRegistryObject) {
        withExistingParent(itemRegistryObject.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("minecraft:item/book"));
    }

    /**
     * The sapling is drawn as a flat item, with layer0 pointing at the block texture that has the
     * same name under block/ in the mod namespace.
     */
    private void saplingItem(RegistryObject<Block> blockRegistryObject) {
        withExistingParent(blockRegistryObject.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("ancestralmod","block/" + blockRegistryObject.getId().m_135815_()));
    }

    /**
     * No texture is set; the item model only inherits the block model of the same name, so that
     * block model has to exist or be generated.
     */
    private void blockItem(RegistryObject<Block> blockRegistryObject) {
        withExistingParent(blockRegistryObject.getId().m_135815_(),
                modLoc("block/" + blockRegistryObject.getId().m_135815_()));
    }
}
