/*
 * Gives armor pieces a level from 1 to 20, stored in the stack's NBT under "Level" and "XP", and
 * derives their armor, toughness and knockback resistance from that level. addXp is the only
 * writer: it adds points, gains a level once the total reaches 50 × level, and notifies a server
 * player. getLevel and getXp read the tags back, with defaults when they are absent.
 * getAttributeModifiers turns the current level into modifiers for the piece's own slot, and the
 * tooltip shows the same level and progress.
 */
package fr.lorrolio.ancestralmod.item.custom;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class AncestralArmorItem extends ArmorItem {

    // UUIDs pour les modificateurs d'attributs
    private static final UUID[] ARMOR_MODIFIER_UUID_PER_TYPE = new UUID[] {
            UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B2B"), // Boots
            UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), // Leggings
            UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), // Chestplate
            UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD1A419688")  // Helmet
    };

    public AncestralArmorItem(ArmorMaterial pMaterial, ArmorItem.Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    // --- NBT Helpers ---

    public static int getLevel(ItemStack stack) {
        // A stack with no tag, or no "Level" key, counts as level 1, so new armor needs no NBT. XP
        // likewise defaults to 0 below.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("Level")) {
            return tag.m_128451_("Level");
        }
        return 1;
    }

    public static int getXp(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("XP")) {
            return tag.m_128451_("XP");
        }
        return 0;
    }

    public static void addXp(ItemStack stack, int amount, LivingEntity entity) {
        int level = getLevel(stack);
        // Level 20 is the cap: any XP added from then on is dropped without being stored.
        if (level >= 20) return;

        // At most one level is gained per call, and the excess carries over. For example, level 1
        // with 40 XP receiving 30 reaches 70 ≥ 50, so the piece becomes level 2 with 20 XP.
        int xp = getXp(stack) + amount;
        int nextLevelXp = getXpForNextLevel(level);

        if (xp >= nextLevelXp) {
            xp -= nextLevelXp;
            level++;

            // Notification de montée de niveau
            if (entity instanceof ServerPlayer player) {
                player.m_213846_(Component.m_237113_("Votre Armure Ancestrale (" + stack.m_41786_().getString() + ") est montée au niveau " + level + " !").m_130940_(ChatFormatting.GOLD));
                player.m_6330_(SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);

                // Particules
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 20, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        // The tags are written even when no level was gained, so each call saves its progress.
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("Level", level);
        tag.m_128405_("XP", xp);
    }

    /**
     * Level 1 needs 50 and level 19 needs 950, so going from level 1 to 20 takes at least 50 × 190
     * = 9500 points.
     */
    public static int getXpForNextLevel(int currentLevel) {
        return 50 * currentLevel;
    }

    // --- Armor Logic ---

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot pSlot, ItemStack stack) {
        // Only the piece's own slot gets the level-based modifiers. For that slot they replace the
        // superclass modifiers instead of adding to them.
        if (pSlot == this.m_266204_().m_266308_()) {
            int level = getLevel(stack);

            double armor = getArmorValueForLevel(level);
            double toughness = getToughnessForLevel(level);
            double knockbackRes = getKnockbackResForLevel(level);

            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE[this.m_266204_().m_266308_().m_20749_()];

            builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", armor, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));

            // Level 10 gives exactly 0, so knockback resistance first appears at level 11.
            if (knockbackRes > 0) {
                builder.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", knockbackRes, AttributeModifier.Operation.ADDITION));
            }

            return builder.build();
        }
        return super.getAttributeModifiers(pSlot, stack);
    }

    private double getArmorValueForLevel(int level) {
        // Normalisation 0.0 -> 1.0 basé sur le niveau 1-20
        double progression = (level - 1) / 19.0;

        switch (this.m_266204_()) {
            case HELMET:
                return 0.5 + (progression * (5.0 - 0.5)); // 0.5 -> 5.0
            case CHESTPLATE:
                return 1.5 + (progression * (12.0 - 1.5)); // 1.5 -> 12.0
            case LEGGINGS:
                return 1.0 + (progression * (9.0 - 1.0)); // 1.0 -> 9.0
            case BOOTS:
                return 0.5 + (progression * (5.0 - 0.5)); // 0.5 -> 5.0
            default:
                return 0;
        }
    }

    private double getToughnessForLevel(int level) {
        // For example, level 11 gives 6/15 × 5 = 2.0.
        if (level < 5) return 0.0;
        // Lvl 5 -> 0, Lvl 20 -> 5.0
        return ((level - 5) / 15.0) * 5.0;
    }

    private double getKnockbackResForLevel(int level) {
        // For example, level 15 gives 5/10 × 0.2 = 0.1.
        if (level < 10) return 0.0;
        // Lvl 10 -> 0, Lvl 20 -> 0.2
        return ((level - 10) / 10.0) * 0.2;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        int level = getLevel(pStack);
        int xp = getXp(pStack);

        pTooltipComponents.add(Component.m_237113_("Niveau : " + level + "/20").m_130940_(ChatFormatting.AQUA));

        // Below the cap the progress line compares XP with 50 × level. At level 20 two max-level
        // lines replace it. The superclass lines are appended after these.
        if (level < 20) {
            pTooltipComponents.add(Component.m_237113_("XP (Dégâts reçus) : " + xp + "/" + getXpForNextLevel(level)).m_130940_(ChatFormatting.GRAY));
        } else {
            pTooltipComponents.add(Component.m_237113_("Niveau Maximum").m_130940_(ChatFormatting.GOLD));
            pTooltipComponents.add(Component.m_237113_("Protection Ultime").m_130940_(ChatFormatting.LIGHT_PURPLE));
        }

        super.m_7373_(pStack, pLevel, pTooltipComponents, pTooltipFlag);
    }

    // --- Non-Transferts ---

    @Override
    public boolean m_8120_(ItemStack pStack) {
        // Answers false for every stack, like the repair check below.
        return false;
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Empêche la réparation à l'enclume
        return false;
    }
}
