// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's events: an entity with health, attributes,
package net.minecraft.world.entity;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> equipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    private final List<MobEffectInstance> activeEffects = new ArrayList<>();
    private float health;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22276_);
        addAttribute(Attributes.f_22278_);
        addAttribute(Attributes.f_22279_);
        addAttribute(Attributes.f_22284_);
        addAttribute(Attributes.f_22285_);
        defineAttributeBaseValues();
        this.health = m_21233_();
    }

    protected final void addAttribute(Attribute attribute) {
        attributes.putIfAbsent(attribute, new AttributeInstance(attribute));
    }

    protected void defineAttributeBaseValues() {
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Entity " + this + " has no attribute " + attribute);
        }
        return instance.m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(value, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) {
            return false;
        }
        // Only this event and armour act here; vanilla also posts attack and damage events and
        // applies invulnerability ticks, shields, protection, resistance and absorption.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        float damage = event.getAmount();
        if (damage <= 0.0F) {
            return false;
        }
        damage = damageAfterArmour(damage);
        m_21153_(health - damage);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    private float damageAfterArmour(float damage) {
        float armour = (float) m_21133_(Attributes.f_22284_);
        float toughness = (float) m_21133_(Attributes.f_22285_);
        float toughnessFactor = 2.0F + toughness / 4.0F;
        float effectiveArmour = Math.max(armour * 0.2F, Math.min(armour - damage / toughnessFactor, 20.0F));
        return damage * (1.0F - effectiveArmour / 25.0F);
    }

    public void m_6667_(DamageSource source) {
        if (dead || m_213877_()) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        dead = true;
        if (!m_9236_().f_46443_) {
            List<ItemEntity> drops = new ArrayList<>();
            // Vanilla bases this on a recent player hit, not the killer's entity, and also drops
            // experience.
            boolean killedByPlayer = source.m_7639_() instanceof Player;
            dropDeathItems(source, killedByPlayer, drops);
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
                for (ItemEntity drop : drops) {
                    m_9236_().m_7967_(drop);
                }
            }
        }
        afterDeath();
    }

    protected void dropDeathItems(DamageSource source, boolean killedByPlayer, List<ItemEntity> drops) {
    }

    protected void afterDeath() {
        // Discarded at once; vanilla removes a dead body only after its death animation.
        m_146870_();
    }

    protected ItemEntity itemEntityAtFeet(ItemStack stack) {
        return new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
    }

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public abstract Iterable<ItemStack> m_6168_();

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    protected void refreshEquipmentAttributes() {
        // All equipment modifiers are dropped and re-added every tick; vanilla only swaps those of
        // changed slots, and its add throws on a UUID already present, which this stub skips.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Multimap<Attribute, AttributeModifier> old = equipmentModifiers.remove(slot);
            if (old != null) {
                old.forEach((attribute, modifier) -> {
                    AttributeInstance instance = m_21051_(attribute);
                    if (instance != null) {
                        instance.m_22130_(modifier);
                    }
                });
            }
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (stack.m_41619_()) {
                continue;
            }
            Multimap<Attribute, AttributeModifier> modifiers = stack.m_41638_(slot);
            com.google.common.collect.ArrayListMultimap<Attribute, AttributeModifier> applied = com.google.common.collect.ArrayListMultimap.create();
            modifiers.forEach((attribute, modifier) -> {
                AttributeInstance instance = m_21051_(attribute);
                if (instance != null && instance.m_22111_(modifier.m_22209_()) == null) {
                    instance.m_22125_(modifier);
                    applied.put(attribute, modifier);
                }
            });
            equipmentModifiers.put(slot, applied);
        }
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Effects are only listed, never merged, refused, announced by event or ticked, unlike
        // vanilla.
        activeEffects.add(effect);
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        refreshEquipmentAttributes();
        if (health > m_21233_()) {
            m_21153_(health);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Health")) {
            // Vanilla loads health through the setter, clamping it to the maximum.
            this.health = tag.m_128457_("Health");
        }
    }
}
