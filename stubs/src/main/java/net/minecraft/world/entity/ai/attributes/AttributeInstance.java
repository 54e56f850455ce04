// Stand-in for Minecraft 1.20.1 (net.minecraft): one attribute of one entity: its base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiersById = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanentModifiers = new LinkedHashSet<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    /**
     * Minecraft's version also fires a dirty callback so the changed value gets synced and the
     * cached result refreshed; this stub has no callback, and m_22135_ recomputes on every call.
     */
    public void m_22100_(double value) {
        this.baseValue = value;
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) {
        return modifiersById.get(id);
    }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiersById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22118_(AttributeModifier modifier) {
        m_22125_(modifier);
        permanentModifiers.add(modifier);
    }

    public void m_22130_(AttributeModifier modifier) {
        m_22120_(modifier.m_22209_());
    }

    public void m_22120_(UUID id) {
        AttributeModifier removed = modifiersById.remove(id);
        if (removed != null) {
            permanentModifiers.remove(removed);
        }
    }

    public double m_22135_() {
        double added = baseValue;
        for (AttributeModifier modifier : new ArrayList<>(modifiersById.values())) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                added += modifier.m_22218_();
            }
        }
        double value = added;
        for (AttributeModifier modifier : modifiersById.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += added * modifier.m_22218_();
            }
        }
        for (AttributeModifier modifier : modifiersById.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                value *= 1.0 + modifier.m_22218_();
            }
        }
        return attribute.m_6740_(value);
    }

    @Override
    public String toString() {
        return "AttributeInstance{" + attribute.m_22087_() + " base=" + baseValue + " value=" + m_22135_() + "}";
    }
}
