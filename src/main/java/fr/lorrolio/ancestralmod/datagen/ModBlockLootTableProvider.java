/*
 * Builds loot tables for the mod's blocks. m_245660_ registers most blocks through m_245724_ and
 * gives the leaves and ores their own builders through m_246481_. createMultipleOreDrops assembles
 * a ranged drop that an enchantment bonus then adjusts, and only the deepslate ancythium ore uses
 * it. getKnownBlocks reports every entry of ModBlocks.BLOCKS as the blocks this provider covers.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    // On passe les flags de fonctionnalités
    public ModBlockLootTableProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // --- BLOCS DROPPANT LEUR PROPRE ITEM ---
        this.m_245724_(ModBlocks.RUINS_STONE.get());
        this.m_245724_(ModBlocks.RUINS_MOSS.get());
        this.m_245724_(ModBlocks.ORBAYA_LOG.get());
        this.m_245724_(ModBlocks.ORBAYA_PLANKS.get());
        this.m_245724_(ModBlocks.ORBAYA_SAPLING.get());
        
        // --- FEUILLES ---
        this.m_246481_(ModBlocks.ORBAYA_LEAVES.get(), block -> 
            this.m_246047_(block, ModBlocks.ORBAYA_SAPLING.get(), f_244509_));
        
        // --- MACHINES ---
        this.m_245724_(ModBlocks.ANCESTRAL_PURIFIER.get());
        this.m_245724_(ModBlocks.ANCESTRAL_INFUSER.get());
        this.m_245724_(ModBlocks.ANCESTRAL_FORGE.get());
        this.m_245724_(ModBlocks.ANCESTRAL_PEDESTAL.get());

        // --- MINERAIS ---
        this.m_246481_(ModBlocks.ANCYTHIUM_ORE.get(), block -> 
            this.m_246109_(ModBlocks.ANCYTHIUM_ORE.get(), ModItems.ANCYTHIUM.get()));
            
        // Unlike the other three ores, this one uses createMultipleOreDrops with a range of 2 to 4
        // instead of m_246109_.
        this.m_246481_(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get(), block -> 
            this.createMultipleOreDrops(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get(), ModItems.ANCYTHIUM.get(), 2, 4));
            
        this.m_246481_(ModBlocks.VERDANITE_ORE.get(), block -> 
            this.m_246109_(ModBlocks.VERDANITE_ORE.get(), ModItems.VERDANITE.get()));
            
        this.m_246481_(ModBlocks.VERDANITE_DEEPSLATE_ORE.get(), block -> 
            this.m_246109_(ModBlocks.VERDANITE_DEEPSLATE_ORE.get(), ModItems.VERDANITE.get()));
    }

    /**
     * Drop de plusieurs items entre minDrops et maxDrops, avec bonus d'enchantement.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        // UniformGenerator gives a count between minDrops and maxDrops, then ApplyBonusCount with
        // Enchantments.f_44987_ adjusts it. m_246108_ and m_247502_ wrap that entry for pBlock.
        // With 2 and 4, the count lies in that range before the bonus.
        return this.m_247502_(pBlock, this.m_246108_(pBlock, 
                LootItem.m_79579_(item)
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(minDrops, maxDrops)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Each registry entry is resolved with get(). The stream is built once when this method
        // runs and iterator is bound to it, so each returned Iterable is walked once.
        return ModBlocks.BLOCKS.getEntries().stream()
                .map(RegistryObject::get)::iterator;
    }
}
