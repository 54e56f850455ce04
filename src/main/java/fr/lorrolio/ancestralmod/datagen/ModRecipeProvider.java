/*
 * Generates the mod's crafting and smelting recipes as data. The single override gets a writer and
 * builds each recipe as one builder chain: it sets the result and then a grid or ingredient list.
 * Next come a key for each grid symbol and an unlock criterion through m_126132_, and last a save
 * into the writer. Mod inputs come from ModItems and ModBlocks registry objects read with get(),
 * and vanilla ones from Items and Blocks fields. Some recipes are saved with a name argument and
 * the rest with the one-argument save.
 */
package fr.lorrolio.ancestralmod.datagen;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.ModItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Extends the vanilla RecipeProvider, which calls the override below and passes the writer that
 * every recipe here is saved into.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public ModRecipeProvider(PackOutput pOutput) {
        // Only the pack output is needed, and the parent uses it as the place the recipe files are
        // written to.
        super(pOutput);
    }

    /**
     * Builds every recipe in one pass, in source order. Grid rows read top to bottom. In the
     * purifier's ABA/CDC/ABA, the four A corners take deepslate ore and D in the centre takes the
     * ore, so one craft uses four deepslate ores and one ore. The three tool-head grids and the
     * handle all use Items.f_42418_ and VERDANITE_INGOT, and each of them unlocks on
     * Items.f_42418_ rather than on a mod item. Both shapeless ingot recipes turn four raw pieces
     * into one ingot. The ore smelting gives the same ingot and is saved under its own name.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
        // Ancythium Ingot
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModBlocks.ANCYTHIUM_ORE.get()),
                        RecipeCategory.MISC, ModItems.ANCYTHIUM_INGOT.get(),
                        0.7f, 200
                )
                .m_126132_(m_176602_(ModBlocks.ANCYTHIUM_ORE.get()),
                        m_125977_(ModBlocks.ANCYTHIUM_ORE.get()))
                .m_176500_(pWriter, "ancythium_ingot_smelting");

        // Ancythium Ingot Crafting
        ShapelessRecipeBuilder.m_245498_(
                RecipeCategory.MISC, ModItems.ANCYTHIUM_INGOT.get())
                .m_126209_(ModItems.ANCYTHIUM.get())
                .m_126209_(ModItems.ANCYTHIUM.get())
                .m_126209_(ModItems.ANCYTHIUM.get())
                .m_126209_(ModItems.ANCYTHIUM.get())
                .m_126132_(m_176602_(ModItems.ANCYTHIUM.get()),
                        m_125977_(ModItems.ANCYTHIUM.get()))
                .m_176498_(pWriter);

        // Verdanite Ingot Crafting
        ShapelessRecipeBuilder.m_245498_(
                RecipeCategory.MISC, ModItems.VERDANITE_INGOT.get())
                .m_126209_(ModItems.VERDANITE.get())
                .m_126209_(ModItems.VERDANITE.get())
                .m_126209_(ModItems.VERDANITE.get())
                .m_126209_(ModItems.VERDANITE.get())
                .m_126132_(m_176602_(ModItems.VERDANITE.get()),
                        m_125977_(ModItems.VERDANITE.get()))
                .m_176498_(pWriter);

        // Ruins Stone
        ShapedRecipeBuilder.m_245327_(
                RecipeCategory.MISC, ModBlocks.RUINS_STONE.get())
                .m_126130_("AAA")
                .m_126130_("ABA")
                .m_126130_("AAA")
                .m_126127_('A', ModBlocks.RUINS_MOSS.get())
                .m_126127_('B', Blocks.f_50069_)
                .m_126132_(m_176602_(ModBlocks.RUINS_MOSS.get()),
                        m_125977_(ModBlocks.RUINS_MOSS.get()))
                .m_176498_(pWriter);

        // Ancestral Purifier Crafting
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModBlocks.ANCESTRAL_PURIFIER.get())
                .m_126130_("ABA")
                .m_126130_("CDC")
                .m_126130_("ABA") // A = AncythiumDeepSlate D = AncythiumOre
                .m_126127_('A', ModBlocks.ANCYTHIUM_DEEPSLATE_ORE.get())
                .m_126127_('B', Blocks.f_152589_)
                .m_126127_('C', Blocks.f_50256_)
                .m_126127_('D', ModBlocks.ANCYTHIUM_ORE.get())
                .m_126132_(m_176602_(ModItems.ANCYTHIUM.get()),
                        m_125977_(ModItems.ANCYTHIUM.get()))
                .m_176498_(pWriter);

        // Ancestral Infuser Crafting
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModBlocks.ANCESTRAL_INFUSER.get())
                .m_126130_("AHA")
                .m_126130_("ICI")
                .m_126130_("AAA") // A : Ancythium Ingot - H : Ancestral Heart - I : Infused Ancythium
                .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                .m_126127_('H', ModItems.ANCESTRAL_HEART.get())
                .m_126127_('I', ModItems.INFUSED_ANCYTHIUM.get())
                .m_126127_('C', Blocks.f_50256_)
                .m_126132_(m_176602_(ModItems.ANCESTRAL_HEART.get()),
                        m_125977_(ModItems.ANCESTRAL_HEART.get()))
                .m_176498_(pWriter);


        // The forge grid OAO/IHI/OAO takes four Blocks.f_50080_, two ingots, two infused ancythium
        // and one heart. The heart recipe below passes a count of 2 and also puts a heart in its
        // own centre. Its AAA/AHA/AVA grid therefore turns seven ingots, one heart and one
        // VERDANITE into two hearts, a net gain of one, so it cannot make the first heart. The
        // empty mold recipe works the same way: seven planks, one mold and one Items.f_42518_ give
        // two molds. Each tool mold then uses three empty molds and two ingots.
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModBlocks.ANCESTRAL_FORGE.get())
                .m_126130_("OAO")
                .m_126130_("IHI")
                .m_126130_("OAO")
                .m_126127_('O', Blocks.f_50080_)
                .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                .m_126127_('I', ModItems.INFUSED_ANCYTHIUM.get())
                .m_126127_('H', ModItems.ANCESTRAL_HEART.get())
                .m_126132_(m_176602_(ModItems.ANCESTRAL_HEART.get()),
                        m_125977_(ModItems.ANCESTRAL_HEART.get()))
                .m_176498_(pWriter);

        // Ancestral Heart Crafting
        ShapedRecipeBuilder.m_246608_(
                        RecipeCategory.MISC,
                        ModItems.ANCESTRAL_HEART.get(),
                        2)
                .m_126130_("AAA")
                .m_126130_("AHA")
                .m_126130_("AVA") // H = Ancestral Heart - A : Ancythium Ingot - V : Verdanite
                .m_126127_('H', ModItems.ANCESTRAL_HEART.get())
                .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                .m_126127_('V', ModItems.VERDANITE.get())
                .m_126132_(m_176602_(ModItems.ANCESTRAL_HEART.get()),
                        m_125977_(ModItems.ANCESTRAL_HEART.get()))
                .m_176498_(pWriter);

        // Tool Handle
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,
                        ModItems.ANCESTRAL_HANDLE.get())
                .m_126130_("  O")
                .m_126130_("VO ")
                .m_126130_("NV ") // V : Verdanite Ingot - O : Orbaya Logs
                .m_126127_('N', Items.f_42418_)
                .m_126127_('V', ModItems.VERDANITE_INGOT.get())
                .m_126127_('O', ModBlocks.ORBAYA_LOG.get())
                .m_126132_(m_176602_(Items.f_42418_), m_125977_(Items.f_42418_))
                .m_176498_(pWriter);

        // Pickaxe Head
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModItems.ANCESTRAL_PICKAXE_HEAD.get()
                )
                .m_126130_("NOV")
                .m_126130_(" BO")
                .m_126130_("  N")
                .m_126127_('N', Items.f_42418_)
                .m_126127_('V', ModItems.VERDANITE_INGOT.get())
                .m_126127_('O', ModBlocks.ORBAYA_LOG.get())
                .m_126127_('B', Items.f_42593_)
                .m_126132_(m_176602_(Items.f_42418_), m_125977_(Items.f_42418_))
                .m_176498_(pWriter);

        // Shovel Head
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModItems.ANCESTRAL_SHOVEL_HEAD.get()
                )
                .m_126130_("VOV")
                .m_126130_("NBN")
                .m_126130_(" O ")
                .m_126127_('N', Items.f_42418_)
                .m_126127_('V', ModItems.VERDANITE_INGOT.get())
                .m_126127_('O', ModBlocks.ORBAYA_LOG.get())
                .m_126127_('B', Items.f_42593_)
                .m_126132_(m_176602_(Items.f_42418_), m_125977_(Items.f_42418_))
                .m_176498_(pWriter);

        // Axe Head
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.MISC,
                        ModItems.ANCESTRAL_AXE_HEAD.get()
                )
                .m_126130_("NV ")
                .m_126130_("NB ")
                .m_126130_(" O ")
                .m_126127_('N', Items.f_42418_)
                .m_126127_('V', ModItems.VERDANITE_INGOT.get())
                .m_126127_('O', ModBlocks.ORBAYA_LOG.get())
                .m_126127_('B', Items.f_42593_)
                .m_126132_(m_176602_(Items.f_42418_), m_125977_(Items.f_42418_))
                .m_176498_(pWriter);

        // Mold Crafting
        ShapedRecipeBuilder.m_246608_(
                        RecipeCategory.MISC,
                        ModItems.EMPTY_MOLD.get(),
                        2
                )
                .m_126130_("OOO")
                .m_126130_("OEO")
                .m_126130_("OSO")
                .m_126127_('O', ModBlocks.ORBAYA_PLANKS.get())
                .m_126127_('E', ModItems.EMPTY_MOLD.get())
                .m_126127_('S', Items.f_42518_)
                .m_126132_(m_176602_(ModBlocks.ORBAYA_PLANKS.get()),
                        m_125977_(ModBlocks.ORBAYA_PLANKS.get()))
                .m_176500_(pWriter, "empty_mold");

        // TOOLS MOLD
        {
            // Pickaxe Mold
            ShapedRecipeBuilder.m_245327_(
                            RecipeCategory.MISC,
                            ModItems.PICKAXE_MOLD.get()
                    )
                    .m_126130_("MAM")
                    .m_126130_(" M ")
                    .m_126130_(" A ")
                    .m_126127_('M', ModItems.EMPTY_MOLD.get())
                    .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                    .m_126132_(m_176602_(ModItems.EMPTY_MOLD.get()),
                            m_125977_(ModItems.EMPTY_MOLD.get()))
                    .m_176500_(pWriter, "pickaxe_mold");
            // Orbaya Plank Crafting
            ShapelessRecipeBuilder.m_246517_(
                            RecipeCategory.BUILDING_BLOCKS, ModBlocks.ORBAYA_PLANKS.get(), 4)
                            .m_126209_(ModBlocks.ORBAYA_LOG.get())
                    .m_126132_(m_176602_(ModBlocks.ORBAYA_LOG.get()),
                            m_125977_(ModBlocks.ORBAYA_LOG.get()))
                    .m_176500_(pWriter, "orbaya_planks");

            // Axe Mold
            ShapedRecipeBuilder.m_245327_(
                            RecipeCategory.MISC,
                            ModItems.AXE_MOLD.get()
                    )
                    .m_126130_("AAM")
                    .m_126130_("AAM")
                    .m_126130_(" M ")
                    .m_126127_('M', ModItems.EMPTY_MOLD.get())
                    .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                    .m_126132_(m_176602_(ModItems.EMPTY_MOLD.get()),
                            m_125977_(ModItems.EMPTY_MOLD.get()))
                    .m_176500_(pWriter, "axe_mold");

            // Shovel Mold
            ShapedRecipeBuilder.m_245327_(
                            RecipeCategory.MISC,
                            ModItems.SHOVEL_MOLD.get()
                    )
                    .m_126130_(" M ")
                    .m_126130_("AMA")
                    .m_126130_(" M ")
                    .m_126127_('M', ModItems.EMPTY_MOLD.get())
                    .m_126127_('A', ModItems.ANCYTHIUM_INGOT.get())
                    .m_126132_(m_176602_(ModItems.EMPTY_MOLD.get()),
                            m_125977_(ModItems.EMPTY_MOLD.get()))
                    .m_176500_(pWriter, "shovel_mold");
        }

        // Verdanite ore smelts to raw VERDANITE, not to the ingot, with the same 0.7f and 200 as
        // the ancythium ore. One VERDANITE_INGOT therefore costs four smelted ores through the
        // shapeless recipe. The Orbaya recipes after it turn ORBAYA_PLANKS into vanilla outputs. A
        // 2x2 of planks gives Items.f_41960_, and a ring of eight gives Items.f_42009_. Two
        // stacked planks give four Items.f_42398_. One ORBAYA_LOG gives four planks, which covers
        // two of those stick crafts, or eight sticks. Each of these is saved under a name of its
        // own.
        SimpleCookingRecipeBuilder.m_246179_(
                Ingredient.m_43929_(ModBlocks.VERDANITE_ORE.get()),
                        RecipeCategory.MISC, ModItems.VERDANITE.get(),
                        0.7f, 200
                )
                .m_126132_(m_176602_(ModBlocks.VERDANITE_ORE.get()),
                        m_125977_(ModBlocks.VERDANITE_ORE.get()))
                .m_176500_(pWriter, "verdanite_smelting");

        // Orbaya Block Crafting
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.BUILDING_BLOCKS, Items.f_41960_)
                .m_126130_("PP")
                .m_126130_("PP")
                .m_126127_('P', ModBlocks.ORBAYA_PLANKS.get())
                .m_126132_(m_176602_(ModBlocks.ORBAYA_PLANKS.get()),
                        m_125977_(ModBlocks.ORBAYA_PLANKS.get()))
                .m_176500_(pWriter, "orbaya_crafting_table");

        // Orbaya Chest Crafting
        ShapedRecipeBuilder.m_245327_(
                        RecipeCategory.BUILDING_BLOCKS, Items.f_42009_)
                .m_126130_("PPP")
                .m_126130_("P P")
                .m_126130_("PPP")
                .m_126127_('P', ModBlocks.ORBAYA_PLANKS.get())
                .m_126132_(m_176602_(ModBlocks.ORBAYA_PLANKS.get()),
                        m_125977_(ModBlocks.ORBAYA_PLANKS.get()))
                .m_176500_(pWriter, "orbaya_chest");

        // Orbaya Sticks Crafting

        ShapedRecipeBuilder.m_246608_(
                        RecipeCategory.MISC, Items.f_42398_, 4)
                .m_126130_("P")
                .m_126130_("P")
                .m_126127_('P', ModBlocks.ORBAYA_PLANKS.get())
                .m_126132_(m_176602_(ModBlocks.ORBAYA_PLANKS.get()),
                        m_125977_(ModBlocks.ORBAYA_PLANKS.get()))
                .m_176500_(pWriter, "orbaya_sticks");
    }
}
