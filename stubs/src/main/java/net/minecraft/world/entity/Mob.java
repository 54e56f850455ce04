// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's spawn event: a mob with hand and armour items, each
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    private static final float DEFAULT_DROP_CHANCE = 0.085F;

    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final float[] handDropChances = {DEFAULT_DROP_CHANCE, DEFAULT_DROP_CHANCE};
    private final float[] armorDropChances = {DEFAULT_DROP_CHANCE, DEFAULT_DROP_CHANCE, DEFAULT_DROP_CHANCE, DEFAULT_DROP_CHANCE};

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            handItems[slot.m_20749_()] = stack;
        } else {
            armorItems[slot.m_20749_()] = stack;
        }
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(armorItems);
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) {
            handDropChances[slot.m_20749_()] = chance;
        } else {
            armorDropChances[slot.m_20749_()] = chance;
        }
    }

    private float dropChance(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handDropChances[slot.m_20749_()] : armorDropChances[slot.m_20749_()];
    }

    @Override
    protected void dropDeathItems(DamageSource source, boolean killedByPlayer, List<ItemEntity> drops) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = dropChance(slot);
            boolean alwaysDrops = chance > 1.0F;
            // Minecraft also lowers the roll by the looting level, skips items with Curse of
            // Vanishing and randomly damages a drop whose chance is 1 or less; this stub does none
            // of these.
            if (!stack.m_41619_() && (killedByPlayer || alwaysDrops) && m_217043_().m_188501_() < chance) {
                drops.add(itemEntityAtFeet(stack));
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    /**
     * Only returns spawnData; Minecraft's Mob also rolls a follow-range bonus and left-handedness
     * here.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        return spawnData;
    }

    public void finalizeNaturalSpawn(ServerLevel level) {
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(this, level, m_20185_(), m_20186_(), m_20189_(),
                new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            m_6518_(level, event.getDifficulty(), event.getSpawnType(), event.getSpawnData(), event.getSpawnTag());
        }
    }
}
