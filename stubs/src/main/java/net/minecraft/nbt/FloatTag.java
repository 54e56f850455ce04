// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT tag holding one float.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag {
    private final float value;

    private FloatTag(float value) { this.value = value; }

    public static FloatTag valueOf(float value) { return new FloatTag(value); }

    @Override public byte getId() { return 5; }
    @Override public FloatTag m_6426_() { return this; }
    /**
     * getAsByte truncates through this cast, so -1.5f gives -1, where the game floors to -2.
     */
    @Override public long getAsLong() { return (long) value; }
    @Override public double getAsDouble() { return value; }
    @Override public int getAsInt() { return (int) Math.floor(value); }
    @Override public Number getAsNumber() { return Float.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeFloat(value); }
    @Override public String toString() { return value + "f"; }
}
