// Stand-in for Minecraft 1.20.1 (net.minecraft): one state of a block (its block plus property values).
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /**
     * Asks Block's table filled in code rather than the data pack tags that Minecraft loads, so
     * only the tags added there ever match.
     */
    public boolean m_204336_(TagKey<Block> tag) {
        return Block.isInBlockTag(owner, tag.location());
    }

    public boolean m_60795_() {
        return owner.isAirBlock();
    }

    public boolean m_155947_() {
        return owner instanceof EntityBlock;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return owner.properties().destroyTime();
    }

    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return property.m_61709_().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Comparable<?> current = values.get(property);
        if (current == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (current.equals(value)) {
            return this;
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
        }
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        BlockState state = owner.m_49965_().stateWithValues(wanted);
        if (state == null) {
            throw new IllegalStateException("No state of " + owner + " with " + wanted);
        }
        return state;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(owner.toString());
        if (!values.isEmpty()) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            for (Map.Entry<Property<?>, Comparable<?>> entry : values.entrySet()) {
                joiner.add(entry.getKey().m_61708_() + "=" + entry.getValue());
            }
            text.append(joiner);
        }
        return text.toString();
    }
}
