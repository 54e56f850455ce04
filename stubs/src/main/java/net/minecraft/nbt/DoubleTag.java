// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT tag holding one double.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double value;

    private DoubleTag(double value) { this.value = value; }

    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    @Override public byte getId() { return 6; }
    @Override public DoubleTag m_6426_() { return this; }
    /**
     * This truncates, so -1.5 gives -1 here and through getAsByte, where the game floors to -2.
     */
    @Override public long getAsLong() { return (long) value; }
    @Override public double getAsDouble() { return value; }
    @Override public int getAsInt() { return (int) Math.floor(value); }
    @Override public Number getAsNumber() { return Double.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeDouble(value); }
    @Override public String toString() { return value + "d"; }
}
