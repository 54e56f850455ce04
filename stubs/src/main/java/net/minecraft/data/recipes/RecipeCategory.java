// Stand-in for Minecraft 1.20.1 (net.minecraft): the recipe book category of a generated recipe (its advancement folder).
package net.minecraft.data.recipes;

/**
 * Holds only two of Minecraft's categories.
 */
public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks", "building"),
    MISC("misc", "misc");

    private final String folderName;
    private final String craftingBookCategory;

    RecipeCategory(String folderName, String craftingBookCategory) {
        this.folderName = folderName;
        this.craftingBookCategory = craftingBookCategory;
    }

    public String getFolderName() {
        return folderName;
    }

    public String craftingBookCategory() {
        return craftingBookCategory;
    }
}
