package fr.lorrolio.ancestralmod.item;

import fr.lorrolio.ancestralmod.AncestralMod;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of the mod. ANCESTRAL is the fire resistant set worn with the tier 4 tools:
 * durability multiplier 37, defense 3/8/6/3 (helmet, chestplate, leggings, boots), enchantability
 * 22 like ModToolTiers, toughness 3 and knockback resistance 0.1.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * The defense array must hold exactly four values in helmet, chestplate, leggings, boots
     * order. The repair ingredient is a supplier, so ModItems is read only when the ingredient is
     * asked for.
     */
    ANCESTRAL("ancestral", 37, new int[] { 3, 8, 6, 3 }, 22, SoundEvents.f_11679_, 3.0f, 0.1f,
            () -> Ingredient.m_43929_(ModItems.INFUSED_ANCYTHIUM.get()));

    // Base durability of the helmet, chestplate, leggings and boots, multiplied by the material's
    // multiplier.
    private static final int[] BASE_DURABILITY = { 11, 16, 15, 13 };

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
                      SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    // ArmorItem.Type is declared helmet, chestplate, leggings, boots, so its ordinal indexes both
    // tables.
    @Override
    public int m_266425_(ArmorItem.Type pType) {
        // For ANCESTRAL: helmet 11 * 37 = 407, chestplate 16 * 37 = 592, leggings 15 * 37 = 555,
        // boots 13 * 37 = 481.
        return BASE_DURABILITY[pType.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        // For ANCESTRAL the chestplate gets 8 and the boots 3.
        return this.protectionAmounts[pType.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier is resolved on every call.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // MOD_ID followed by ":ancestral" for the only constant.
        return AncestralMod.MOD_ID + ":" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
