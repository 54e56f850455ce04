/*
 * Gives a shovel a level from 1 to 20 and an XP counter, both kept in the stack's tag under
 * "Level" and "XP". m_6813_ feeds addXp one point per qualifying block. addXp levels the shovel
 * up, notifies a server player and writes both values back. m_8102_ and the tooltip then turn the
 * stored level into a speed through getSpeedForLevel, so raising a level changes both the speed
 * and what the player sees.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class AncestralShovelItem extends ShovelItem {

    /**
     * Fixes the two numeric arguments to ShovelItem at 1.5 and -3.0, so only the tier and
     * properties vary between instances.
     */
    public AncestralShovelItem(final Tier tier, final Item.Properties properties) {
        super(tier, 1.5F, -3.0F, properties);
    }

    @Override
    public float m_8102_(final ItemStack stack, final BlockState state) {
        if (isCorrectToolForDrops(stack, state)) {
            return this.getSpeedForLevel(this.getLevel(stack));
        }
        return super.m_8102_(stack, state);
    }

    /**
     * Clamped at both ends, so levels below 1 give 2.0 and levels above 20 give 33.0. In between,
     * level 10 gives 2 + 9^5 × 0.0000125 ≈ 2.74, and level 19 gives 2 + 18^5 × 0.0000125 ≈ 25.62.
     * The step to 20 is handled by the fixed 33.0 branch; the formula would give about 32.95
     * there.
     */
    private float getSpeedForLevel(final int level) {
        if (level <= 1) {
            return 2.0F;
        } else if (level >= 20) {
            return 33.0F;
        } else {
            // Speed grows with the fifth power of the level
            return 2.0F + (float) (Math.pow(level - 1, 5.0) * 0.0000125);
        }
    }

    @Override
    public boolean m_6813_(final ItemStack stack, final Level world, final BlockState state, final BlockPos pos, final LivingEntity entity) {
        // XP is only granted when the world's f_46443_ flag is false and the state's m_60800_
        // value is non-zero. Each qualifying block adds exactly one point.
        if (!world.f_46443_ && state.m_60800_(world, pos) != 0.0F) {
            this.addXp(stack, 1, entity);
        }
        // Returns true whether or not XP was granted.
        return true;
    }

    @Override
    public boolean m_7579_(final ItemStack stack, final LivingEntity target, final LivingEntity attacker) {
        return true;
    }

    private int getLevel(final ItemStack stack) {
        // A missing tag or a missing "Level" key both count as level 1, which makes a fresh stack
        // start at the first level.
        final CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Level")) {
            return tag.m_128451_("Level");
        }
        return 1;
    }

    private int getXp(final ItemStack stack) {
        final CompoundTag tag = stack.m_41783_();
        // Defaults to 0 under the same conditions as getLevel.
        if (tag != null && tag.m_128441_("XP")) {
            return tag.m_128451_("XP");
        }
        return 0;
    }

    private void addXp(final ItemStack stack, final int amount, final LivingEntity entity) {
        int level = this.getLevel(stack);

        // At level 20 nothing is written, so the stored XP stays frozen at whatever it was.
        if (level >= 20) {
            return;
        }

        int xp = this.getXp(stack);
        xp += amount;
        // At most one level is gained per call, and any surplus stays in XP. With amount 1 this
        // never matters: at level 3 with 599 XP, one more point reaches 600, which leaves 0 XP at
        // level 4.
        final int nextLevelXp = this.getXpForNextLevel(level);
        if (xp >= nextLevelXp) {
            xp -= nextLevelXp;
            level++;
            // The chat message, sound and particles only happen when the entity is a ServerPlayer.
            // The particles additionally need the player's level to be a ServerLevel, and other
            // entities level up silently.
            if (entity instanceof ServerPlayer player) {
                player.m_213846_(Component.m_237113_("Votre Pelle Ancestrale est montée au niveau " + level + " !")
                        .m_130940_(ChatFormatting.GOLD));

                player.m_6330_(SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0f, 1.0f);
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123767_,
                            player.m_20185_(),
                            player.m_20186_() + 1.0,
                            player.m_20189_(),
                            20,
                            0.5,
                            0.5,
                            0.5,
                            0.1
                    );
                }
            }
        }

        // Both keys are rewritten on every call, not only on a level-up, so each single point of
        // XP persists.
        final CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", level);
        tag.m_128405_("XP", xp);
    }

    /**
     * Level n needs 200 × n XP to advance, so going from 1 to 20 takes 200 × (1 + … + 19) = 38,000
     * points in total.
     */
    private int getXpForNextLevel(final int level) {
        return 200 * level;
    }

    @Override
    public void m_7373_(final ItemStack stack, final @Nullable Level world, final List<Component> tooltipComponents, final TooltipFlag tooltipFlag) {

        // The same getters as the mining path are used, so an untagged stack shows level 1, XP
        // 0/200 and speed 2.00.
        final int level = this.getLevel(stack);
        final int xp = this.getXp(stack);

        tooltipComponents.add(Component.m_237113_("Niveau : " + level + "/20").m_130940_(ChatFormatting.AQUA));

        // At level 20 the XP line is replaced because addXp no longer changes XP there.
        if (level < 20) {
            tooltipComponents.add(Component.m_237113_("XP : " + xp + "/" + this.getXpForNextLevel(level)).m_130940_(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.m_237113_("Niveau Maximum").m_130940_(ChatFormatting.GOLD));
        }

        final float speed = this.getSpeedForLevel(level);
        // "%.2f" rounds for display only, so level 2 shows 2.00 even though the exact value is
        // 2.0000125.
        tooltipComponents.add(Component.m_237113_("Vitesse de minage : " + String.format("%.2f", speed)).m_130940_(ChatFormatting.DARK_PURPLE));

        super.m_7373_(stack, world, tooltipComponents, tooltipFlag);
    }

    // Cannot be enchanted
    @Override
    public boolean m_8120_(final ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_6832_(final ItemStack toRepair, final ItemStack repair) {
        return false;
    }
}
