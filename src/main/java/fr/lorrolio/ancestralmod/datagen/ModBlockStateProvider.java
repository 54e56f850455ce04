/*
 * Generates blockstate, block model and item model files for the mod's blocks through small
 * helpers that pair a block with a model. registerStatesAndModels picks a helper for each kind of
 * block. Most get cubeAll models, the log gets an axis model, the sapling a cross model, and three
 * machines reuse hand-made model files. The ExistingFileHelper is kept in a field because
 * customBlockModel3D needs it to refer to models that are not generated here.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.block.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    private final ExistingFileHelper exFileHelper;

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "ancestralmod", exFileHelper);
        this.exFileHelper = exFileHelper;
    }

    @Override
    protected void registerStatesAndModels() {
        // --- BLOCS CUBIQUES ---
        blockWithItem(ModBlocks.RUINS_STONE);
        blockWithItem(ModBlocks.RUINS_MOSS);
        
        // --- BOIS (ORBAYA LOG) ---
        RotatedPillarBlock orbayaLog = (RotatedPillarBlock) ModBlocks.ORBAYA_LOG.get();
        axisBlock(
            orbayaLog,
            modLoc("block/orbaya_log_side"),
            modLoc("block/orbaya_log_top")
        );
        // The log's item model is built separately on minecraft:block/cube_column, reusing the
        // side and top textures given to the axis block.
        simpleBlockItem(orbayaLog, models().withExistingParent("orbaya_log", "minecraft:block/cube_column")
            .texture("side", modLoc("block/orbaya_log_side"))
            .texture("end", modLoc("block/orbaya_log_top")));

        blockWithItem(ModBlocks.ORBAYA_LEAVES);
        blockWithItem(ModBlocks.ORBAYA_PLANKS);
        
        // --- PLANTES ---
        saplingBlock(ModBlocks.ORBAYA_SAPLING);

        // --- MINERAIS ---
        blockWithItem(ModBlocks.ANCYTHIUM_ORE);
        blockWithItem(ModBlocks.ANCYTHIUM_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.VERDANITE_ORE);
        blockWithItem(ModBlocks.VERDANITE_DEEPSLATE_ORE);
        blockWithItem(ModBlocks.ANCESTRAL_PURIFIER);

        // --- MACHINES EN MODÈLES 3D ---
        customBlockModel3D(ModBlocks.ANCESTRAL_INFUSER);
        customBlockModel3D(ModBlocks.ANCESTRAL_FORGE);
        customBlockModel3D(ModBlocks.ANCESTRAL_PEDESTAL);
    }

    private void saplingBlock(RegistryObject<Block> blockRegistryObject) {
        // The cross model is named from getId().m_135815_() and uses render type cutout. No item
        // model is produced for the sapling here.
        simpleBlock(blockRegistryObject.get(), models().cross(blockRegistryObject.getId().m_135815_(), blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        // cubeAll puts one texture on all six faces, and the same model also serves as the item
        // model.
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    private void customBlockModel3D(RegistryObject<Block> blockRegistryObject) {
        Block block = blockRegistryObject.get();
        String blockName = blockRegistryObject.getId().m_135815_();
        ResourceLocation modelLocation = modLoc("block/" + blockName);
        // Points at a model file expected under the mod's namespace; for blockName ancestral_forge
        // that is modLoc("block/ancestral_forge"), which must already exist rather than being
        // generated.
        ModelFile.ExistingModelFile modelFile = new ModelFile.ExistingModelFile(modelLocation, exFileHelper);
        
        // Même modèle existant pour tous les états du bloc
        getVariantBuilder(block).forAllStates(state -> 
            ConfiguredModel.builder().modelFile(modelFile).build()
        );
        
        // The item reuses the block's existing model file.
        simpleBlockItem(block, modelFile);
    }
}
