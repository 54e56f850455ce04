// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT tag holding one byte.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private final byte value;

    private ByteTag(byte value) { this.value = value; }

    /**
     * This allocates a new tag on every call, whereas the game hands out cached shared instances.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }

    public static ByteTag valueOf(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }

    @Override public byte getId() { return 1; }
    @Override public ByteTag m_6426_() { return this; }
    @Override public long getAsLong() { return value; }
    @Override public double getAsDouble() { return value; }
    @Override public Number getAsNumber() { return Byte.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeByte(value); }
    @Override public String toString() { return value + "b"; }
}
