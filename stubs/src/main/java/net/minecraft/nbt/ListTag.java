// Stand-in for Minecraft 1.20.1 (net.minecraft): an NBT list whose elements all have one tag type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> elements = new ArrayList<>();
    private byte elementType = 0;

    public ListTag() {
    }

    public byte getElementType() { return elementType; }

    @Override public byte getId() { return TAG_LIST; }

    @Override public Tag get(int index) { return elements.get(index); }

    @Override public int size() { return elements.size(); }

    @Override
    public Tag set(int index, Tag tag) {
        checkType(tag);
        return elements.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        checkType(tag);
        elements.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag removed = elements.remove(index);
        if (elements.isEmpty()) elementType = 0;
        return removed;
    }

    @Override
    public void clear() {
        elements.clear();
        elementType = 0;
    }

    private void checkType(Tag tag) {
        if (tag == null) throw new NullPointerException("Null tag in list");
        if (tag.getId() == 0) throw new UnsupportedOperationException("Cannot add an end tag to a list");
        if (elementType == 0 || elements.isEmpty()) {
            elementType = tag.getId();
        } else if (elementType != tag.getId()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + elementType);
        }
    }

    public CompoundTag m_128728_(int index) {
        if (index >= 0 && index < elements.size() && elements.get(index) instanceof CompoundTag c) return c;
        return new CompoundTag();
    }

    public String m_128778_(int index) {
        if (index >= 0 && index < elements.size()) {
            Tag tag = elements.get(index);
            return tag.getId() == TAG_STRING ? tag.getAsString() : tag.toString();
        }
        return "";
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : elements) copy.add(tag.m_6426_());
        return copy;
    }

    @Override
    public String getAsString() { return toString(); }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(elements.isEmpty() ? 0 : elementType);
        out.writeInt(elements.size());
        for (Tag tag : elements) tag.write(out);
    }

    static ListTag readListPayload(DataInput in, int depth) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        if (type == 0 && size > 0) throw new IOException("Missing type on ListTag");
        ListTag list = new ListTag();
        for (int i = 0; i < size; i++) list.add(Tag.readPayload(type, in, depth + 1));
        return list;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ListTag l && l.elements.equals(elements); }

    @Override
    public int hashCode() { return elements.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(elements.get(i));
        }
        return sb.append(']').toString();
    }
}
