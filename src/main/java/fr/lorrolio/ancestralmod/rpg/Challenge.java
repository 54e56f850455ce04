package fr.lorrolio.ancestralmod.rpg;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * One node of the challenge tree: its id, texts, icon, position as an offset from the root, the
 * parent that must be completed first, and whether it is validated by reading its text.
 */
public class Challenge {
    private final String id;
    private final Component title;
    private final Component description;
    private final Supplier<ItemStack> iconSupplier;
    /**
     * x and y are offsets from the root, not screen positions.
     */
    private final int x;
    private final int y;
    /**
     * Null means this challenge has no parent to complete first.
     */
    private Challenge parent = null;
    private boolean textOnly = false;

    public Challenge(String id, Component title, Component description, Supplier<ItemStack> iconSupplier, int x, int y) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconSupplier = iconSupplier;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public Challenge setParent(Challenge parent) {
        this.parent = parent;
        return this;
    }

    /**
     * Defaults to false, so a challenge is text-only only when set here.
     */
    public Challenge setTextOnly(boolean textOnly) {
        this.textOnly = textOnly;
        return this;
    }

    public String getId() { return id; }
    public Component getTitle() { return title; }
    public Component getDescription() { return description; }
    // The supplier is read on each call, so the icon is built only once the items are registered.
    public ItemStack getIcon() { return iconSupplier.get(); }
    public int getX() { return x; }
    public int getY() { return y; }
    public Challenge getParent() { return parent; }
    public boolean isTextOnly() { return textOnly; }
}
