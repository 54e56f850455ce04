// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT tag holding one int.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumericTag {
    private final int value;

    private IntTag(int value) { this.value = value; }

    /**
     * This allocates on every call, while the game returns cached instances for small values.
     */
    public static IntTag valueOf(int value) { return new IntTag(value); }

    @Override public byte getId() { return 3; }
    @Override public IntTag m_6426_() { return this; }
    @Override public long getAsLong() { return value; }
    @Override public double getAsDouble() { return value; }
    @Override public Number getAsNumber() { return Integer.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(value); }
    @Override public String toString() { return value + ""; }
}
