// Stand-in for Forge 47: helpers for building recipe load conditions (the mod's recipe provider uses none of them).
package net.minecraftforge.common.crafting.conditions;

/**
 * Forge's interface has default condition helpers, and this stub has none.
 */
public interface IConditionBuilder {
}
