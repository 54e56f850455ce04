// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's harvest check: a tool that mines the blocks of one tag.
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    static final UUID TOOL_ATTACK_DAMAGE_ID = UUID.nameUUIDFromBytes("stand-in tool attack damage".getBytes());

    private final TagKey<Block> blocks;
    private final float speed;
    private final float attackDamage;

    public DiggerItem(float attackDamageModifier, float attackSpeedModifier, Tier tier, TagKey<Block> blocks,
                      Item.Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
        this.speed = tier.getSpeed();
        this.attackDamage = attackDamageModifier + tier.getAttackDamageBonus();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? speed : 1.0F;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) {
            stack.damageBy(1, entity);
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.damageBy(2, attacker);
        return true;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Forge checks sorted tiers through its tier sorting registry first; this stub uses only
        // the numeric level rules.
        return state.m_204336_(blocks) && tierCanHarvest(m_43314_(), state);
    }

    static boolean tierCanHarvest(Tier tier, BlockState state) {
        int level = tier.getLevel();
        if (level < 3 && state.m_204336_(BlockTags.f_144284_)) {
            return false;
        }
        if (level < 2 && state.m_204336_(BlockTags.f_144285_)) {
            return false;
        }
        return level >= 1 || !state.m_204336_(BlockTags.f_144286_);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getDefaultAttributeModifiers(slot);
        }
        // The attack speed argument is dropped and only a damage modifier is given, unlike
        // Minecraft, which also adds an attack speed modifier.
        return ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(TOOL_ATTACK_DAMAGE_ID, "Tool modifier",
                attackDamage, AttributeModifier.Operation.ADDITION));
    }
}
