package fr.lorrolio.ancestralmod.datagen;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Generates plain cube models whose name and texture path are the same.
 */
public class ModBlockModelProvider extends BlockModelProvider {
    public ModBlockModelProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // L'ID du mod est "ancestralmod" en minuscules
        super(output, "ancestralmod", exFileHelper);
    }

    @Override
    protected void registerModels() {
        // Enregistrement des cubes complets
        simpleBlock("orbaya_planks");
        simpleBlock("orbaya_leaves");
        simpleBlock("ruins_stone");
        simpleBlock("ruins_moss");
        simpleBlock("ancythium_ore");
        simpleBlock("ancythium_deepslate_ore");
        simpleBlock("verdanite_ore");
        simpleBlock("verdanite_deepslate_ore");
        simpleBlock("ancestral_purifier");
    }

    /**
     * The texture must exist at textures/block/<name>.png under the mod namespace.
     */
    private void simpleBlock(String name) {
        // On lie le modèle .json à la texture .png
        this.cubeAll(name, modLoc("block/" + name));
    }
}
