// Stand-in for Minecraft 1.20.1 (net.minecraft): the skeleton (its base attributes and the bow its spawn setup gives; no AI in the stand-in).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }

    /**
     * Only gives an unenchanted bow; Minecraft may also enchant it and randomly lets the skeleton
     * pick up loot.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        return super.m_6518_(level, difficulty, reason, spawnData, tag);
    }

    @Override
    protected void defineAttributeBaseValues() {
        super.defineAttributeBaseValues();
        m_21051_(Attributes.f_22279_).m_22100_(0.25);
        m_21051_(Attributes.f_22281_).m_22100_(2.0);
        m_21051_(Attributes.f_22284_).m_22100_(0.0);
    }
}
