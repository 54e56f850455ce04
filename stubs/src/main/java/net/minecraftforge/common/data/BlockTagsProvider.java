// Stand-in for Forge 47: block tags of a mod (data/<ns>/tags/blocks/<tag>.json).
package net.minecraftforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public abstract class BlockTagsProvider extends IntrinsicHolderTagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
            @Nullable ExistingFileHelper existingFileHelper) {
        // Drops the existing-file helper, which Forge passes on for checking tag references.
        super(output, "tags/blocks", lookupProvider, ForgeRegistries.BLOCKS::getKey, modId);
    }

    @Override
    public String getName() {
        return "Block Tags: " + modId;
    }
}
