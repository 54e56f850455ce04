/*
 * Gives an axe a level from 1 to 20, kept in the stack's NBT under "Level" and "XP", and makes its
 * mining speed grow with that level. Breaking a block with non-zero hardness on the server calls
 * addXp with one point. addXp gains a level at 200 × level points and notifies a server player.
 * m_8102_ reads the level back through getSpeedForLevel for blocks the axe is correct for, and the
 * tooltip prints that same speed.
 */
package fr.lorrolio.ancestralmod.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class AncestralAxeItem extends AxeItem {

    /**
     * The tier is passed on with a fixed 6.0 damage and -3.0 speed.
     */
    public AncestralAxeItem(Tier pTier, Properties pProperties) {
        // Attack Damage: 6.0
        // Attack Speed: -3.0
        super(pTier, 6.0f, -3.0f, pProperties);
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Level-based speed only applies to blocks this axe is correct for. Other blocks keep the
        // superclass speed.
        if (isCorrectToolForDrops(pStack, pState)) {
            return getSpeedForLevel(getLevel(pStack));
        }
        return super.m_8102_(pStack, pState);
    }

    private float getSpeedForLevel(int level) {
        // Croissance : 2.0 au niveau 1 -> 60.0 au niveau 20
        if (level <= 1) return 2.0f;
        // Levels in between follow 2 + (level − 1)^1.5 × 0.7. Level 10 gives 2 + 27 × 0.7 = 20.9,
        // level 19 gives about 55.46, and level 20 is set to 60 directly.
        if (level >= 20) return 60.0f;

        return 2.0f + (float)(Math.pow(level - 1, 1.5) * 0.7);
    }

    @Override
    public boolean m_6813_(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntity) {
        // Zero-hardness blocks give no XP. The superclass version of this method is not called.
        if (!pLevel.f_46443_ && pState.m_60800_(pLevel, pPos) != 0.0F) {
            addXp(pStack, 1, pEntity);
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Pas d'XP ni d'usure en combat
        return true;
    }

    // --- NBT Helpers ---
    private int getLevel(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Level")) return tag.m_128451_("Level");
        return 1;
    }

    private int getXp(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("XP")) return tag.m_128451_("XP");
        return 0;
    }

    private void addXp(ItemStack stack, int amount, LivingEntity entity) {
        int level = getLevel(stack);
        // Level 20 ignores further XP. Below it, at most one level is gained per call and any
        // excess carries over.
        if (level >= 20) return;

        int xp = getXp(stack) + amount;
        int nextLevelXp = getXpForNextLevel(level);

        if (xp >= nextLevelXp) {
            xp -= nextLevelXp;
            level++;

            if (entity instanceof ServerPlayer player) {
                player.m_213846_(Component.m_237113_("Votre Hache Ancestrale est montée au niveau " + level + " !").m_130940_(ChatFormatting.GOLD));
                player.m_6330_(SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);

                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        // The tags are written on every call, even without a level-up.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", level);
        tag.m_128405_("XP", xp);
    }

    private int getXpForNextLevel(int level) {
        // At one point per block, level 1 needs 200 blocks and level 19 needs 3800, so reaching
        // level 20 takes 200 × 190 = 38000 blocks.
        return 200 * level;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        int level = getLevel(pStack);
        int xp = getXp(pStack);

        pTooltipComponents.add(Component.m_237113_("Niveau : " + level + "/20").m_130940_(ChatFormatting.AQUA));
        if (level < 20) {
            pTooltipComponents.add(Component.m_237113_("XP : " + xp + "/" + getXpForNextLevel(level)).m_130940_(ChatFormatting.GRAY));
        } else {
            pTooltipComponents.add(Component.m_237113_("Niveau Maximum").m_130940_(ChatFormatting.GOLD));
        }
        // String.format uses the default locale, so the decimal separator may be a comma.
        pTooltipComponents.add(Component.m_237113_("Vitesse de minage : " + String.format("%.2f", getSpeedForLevel(level))).m_130940_(ChatFormatting.DARK_PURPLE));

        super.m_7373_(pStack, pLevel, pTooltipComponents, pTooltipFlag);
    }

    @Override
    public boolean m_8120_(ItemStack pStack) {
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Refuses every repair candidate.
        return false;
    }
}
