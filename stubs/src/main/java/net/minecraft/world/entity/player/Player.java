// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's tick event: a player: inventory, game mode
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.jetbrains.annotations.Nullable;

public class Player extends LivingEntity {
    private static final int OFFHAND_SLOT = 40;

    private final String name;
    private final Inventory inventory;
    private final Abilities abilities = new Abilities();
    private boolean creative;
    @Nullable
    public AbstractContainerMenu f_36096_;
    private final List<ShownMessage> shownMessages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.inventory = new Inventory(this);
    }

    @Override
    protected void defineAttributeBaseValues() {
        super.defineAttributeBaseValues();
        addAttribute(Attributes.f_22281_);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return creative;
    }

    /**
     * Sets only instabuild; Minecraft's creative mode also makes the player invulnerable and able
     * to fly.
     */
    public void setCreative(boolean creative) {
        this.creative = creative;
        this.abilities.f_35937_ = creative;
    }

    @Override
    public net.minecraft.network.chat.Component m_7755_() {
        return Component.m_237113_(name);
    }

    public String playerName() {
        return name;
    }

    public record ShownMessage(Component message, boolean actionBar) {
        public String text() {
            return message.getString();
        }
    }

    protected void showMessage(Component message, boolean actionBar) {
        shownMessages.add(new ShownMessage(message, actionBar));
    }

    public List<ShownMessage> shownMessages() {
        return Collections.unmodifiableList(shownMessages);
    }

    public void m_213846_(Component message) {
        showMessage(message, false);
    }

    public void m_5661_(Component message, boolean actionBar) {
        showMessage(message, actionBar);
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(OFFHAND_SLOT, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.f_35975_;
    }

    /**
     * Refuses all damage in creative, whereas Minecraft still lets through damage that bypasses
     * invulnerability, such as the void.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (creative) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Ignores the keepInventory game rule and does not destroy Curse of Vanishing items, unlike
     * Minecraft.
     */
    @Override
    protected void dropDeathItems(DamageSource source, boolean killedByPlayer, List<ItemEntity> drops) {
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_()) {
                drops.add(itemEntityAtFeet(stack));
                inventory.m_6836_(slot, ItemStack.f_41583_);
            }
        }
    }

    @Override
    protected void afterDeath() {
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        // Only 1 or 0 is written, where Minecraft stores the real game type id, so adventure and
        // spectator read back as survival.
        tag.m_128405_("playerGameType", creative ? 1 : 0);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.m_36035_(tag.m_128437_("Inventory", 10));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        setCreative(tag.m_128451_("playerGameType") == 1);
    }
}
