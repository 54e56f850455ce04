// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT tag holding one long.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long value;

    private LongTag(long value) { this.value = value; }

    /**
     * This allocates on every call, while the game returns cached instances for small values.
     */
    public static LongTag valueOf(long value) { return new LongTag(value); }

    @Override public byte getId() { return 4; }
    @Override public LongTag m_6426_() { return this; }
    @Override public long getAsLong() { return value; }
    @Override public double getAsDouble() { return value; }
    @Override public Number getAsNumber() { return Long.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeLong(value); }
    @Override public String toString() { return value + "L"; }
}
