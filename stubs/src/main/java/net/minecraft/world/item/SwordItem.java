// Stand-in for Minecraft 1.20.1 (net.minecraft): a tiered weapon adding attack damage in the main hand (vanilla swords).
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SwordItem extends TieredItem {
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageModifier + tier.getAttackDamageBonus();
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.damageBy(1, attacker);
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getDefaultAttributeModifiers(slot);
        }
        // The attack speed argument is ignored, so only attack damage is given in the main hand,
        // while Minecraft's sword also adds an attack speed modifier.
        return ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(DiggerItem.TOOL_ATTACK_DAMAGE_ID,
                "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
    }
}
