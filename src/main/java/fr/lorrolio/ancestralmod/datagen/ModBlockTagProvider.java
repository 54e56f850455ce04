/*
 * Declares which BlockTags each mod block joins: each m_206424_ chain starts from one BlockTags
 * field, and m_255245_ adds blocks to it. Several blocks appear in more than one tag, for example
 * RUINS_MOSS in f_144281_ and f_144274_, and ORBAYA_LOG in f_144280_ and f_13106_.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    /**
     * existingFileHelper may be null, as its annotation allows. It is passed on unchanged together
     * with the mod id ancestralmod.
     */
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // On appelle le constructeur simple sans la liste de dépendances
        super(output, lookupProvider, "ancestralmod", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Holds all nine stone-like and machine blocks; the chain at f_144285_ repeats eight of
        // them.
        this.m_206424_(BlockTags.f_144282_) // Mineable Pioche
                .m_255245_(ModBlocks.RUINS_STONE.get())
                .m_255245_(ModBlocks.ANCYTHIUM_ORE.get())
                .m_255245_(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get())
                .m_255245_(ModBlocks.VERDANITE_ORE.get())
                .m_255245_(ModBlocks.VERDANITE_DEEPSLATE_ORE.get())
                .m_255245_(ModBlocks.ANCESTRAL_FORGE.get())
                .m_255245_(ModBlocks.ANCESTRAL_INFUSER.get())
                .m_255245_(ModBlocks.ANCESTRAL_PURIFIER.get())
                .m_255245_(ModBlocks.ANCESTRAL_PEDESTAL.get());

        // f_144283_ is opened, but no block is added to it.
        this.m_206424_(BlockTags.f_144283_);

        this.m_206424_(BlockTags.f_144280_)
                .m_255245_(ModBlocks.ORBAYA_LOG.get())
                .m_255245_(ModBlocks.ORBAYA_PLANKS.get());
                
        this.m_206424_(BlockTags.f_144281_)
                .m_255245_(ModBlocks.ORBAYA_LEAVES.get())
                .m_255245_(ModBlocks.RUINS_MOSS.get());

        this.m_206424_(BlockTags.f_144274_)
                .m_255245_(ModBlocks.RUINS_MOSS.get());

        // PLANTES
        this.m_206424_(BlockTags.f_13104_)
                .m_255245_(ModBlocks.ORBAYA_SAPLING.get());

        // ARBRES
        this.m_206424_(BlockTags.f_13106_)
                .m_255245_(ModBlocks.ORBAYA_LOG.get());

        // FEUILLES
        this.m_206424_(BlockTags.f_13035_)
                .m_255245_(ModBlocks.ORBAYA_LEAVES.get());

        // RUINS_STONE is placed here and not in the f_144285_ chain below.
        this.m_206424_(BlockTags.f_144286_)
                .m_255245_(ModBlocks.RUINS_STONE.get());

        // Same blocks as the first chain except RUINS_STONE, so the two lists are kept in step by
        // hand.
        this.m_206424_(BlockTags.f_144285_)
                .m_255245_(ModBlocks.ANCYTHIUM_ORE.get())
                .m_255245_(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get())
                .m_255245_(ModBlocks.VERDANITE_ORE.get())
                .m_255245_(ModBlocks.VERDANITE_DEEPSLATE_ORE.get())
                .m_255245_(ModBlocks.ANCESTRAL_FORGE.get())
                .m_255245_(ModBlocks.ANCESTRAL_INFUSER.get())
                .m_255245_(ModBlocks.ANCESTRAL_PURIFIER.get())
                .m_255245_(ModBlocks.ANCESTRAL_PEDESTAL.get());
    }
}
