// Stand-in for Minecraft 1.20.1 (net.minecraft): digger over the axe-mineable tag.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Right-click stripping from vanilla's useOn is not here.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(attackDamageModifier, attackSpeedModifier, tier, BlockTags.f_144280_, properties);
    }
}
