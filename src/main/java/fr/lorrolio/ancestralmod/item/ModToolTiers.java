/*
 * Defines the single ForgeTier shared by the ancestral pickaxe, axe and shovel in ModItems.
 */
package fr.lorrolio.ancestralmod.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModToolTiers {
    /**
     * ForgeTier takes level 4, 1500 uses, speed 2.0, attack bonus 2.0, enchantability 22, a block
     * tag and a lazily supplied repair ingredient.
     */
    public static final Tier ANCESTRAL = new ForgeTier(4, 1500, 2.0f, 2.0f, 22,
            BlockTags.f_144284_, () -> Ingredient.f_43901_);
}
