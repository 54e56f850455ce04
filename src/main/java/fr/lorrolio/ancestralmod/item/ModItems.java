/*
 * Declares every item the mod adds in one DeferredRegister keyed to the ancestralmod namespace.
 * Materials, tool parts, molds and souls are bare Item instances; the codex, guide, coin, tools
 * and armor use custom classes; the pedestal gets one BlockItem. Each entry is a supplier, so no
 * Item is constructed until register attaches ITEMS to an event bus and the item registry event
 * fires, and get() on these fields has nothing to return before then. The three tools share
 * ModToolTiers.ANCESTRAL and the four armor pieces share ModArmorMaterials.ANCESTRAL, so changing
 * either value changes the whole set.
 */
package fr.lorrolio.ancestralmod.item;

import fr.lorrolio.ancestralmod.block.ModBlocks;
import fr.lorrolio.ancestralmod.item.custom.AncestralArmorItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralAxeItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralCodexItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralCoinItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralGuideItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralPickaxeItem;
import fr.lorrolio.ancestralmod.item.custom.AncestralShovelItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The string becomes the namespace of every id below, so ancythium becomes
     * ancestralmod:ancythium. Paths must stay lowercase and unique within this register, because a
     * repeated path is rejected when its field is initialized.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ancestralmod");

    // ====== MATÉRIAUX DE BASE ======
    public static final RegistryObject<Item> ANCYTHIUM = ITEMS.register("ancythium",
            () -> new Item(new Item.Properties()));
    /**
     * Unlike the neighbouring materials, this entry passes 16 to m_41487_. The codex, guide and
     * the three tools pass 1 instead, and every other entry leaves m_41487_ uncalled.
     */
    public static final RegistryObject<Item> ANCESTRAL_SOLUTION = ITEMS.register("ancestral_solution",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ANCYTHIUM_INGOT = ITEMS.register("ancythium_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> INFUSED_ANCYTHIUM = ITEMS.register("infused_ancythium",
            () -> new Item(new Item.Properties()));

    // ====== MATÉRIAUX SPÉCIAUX ======
    public static final RegistryObject<Item> ANCESTRAL_CODEX = ITEMS.register("ancestral_codex",
            () -> new AncestralCodexItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ANCESTRAL_GUIDE = ITEMS.register("ancestral_guide",
            () -> new AncestralGuideItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ANCESTRAL_COIN = ITEMS.register("ancestral_coin",
            () -> new AncestralCoinItem(new Item.Properties()));
    public static final RegistryObject<Item> ANCESTRAL_HEART = ITEMS.register("ancestral_heart",
            () -> new Item(new Item.Properties()));

    // ====== VERDANITE ======
    public static final RegistryObject<Item> VERDANITE = ITEMS.register("verdanite",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VERDANITE_INGOT = ITEMS.register("verdanite_ingot",
            () -> new Item(new Item.Properties()));

    // ====== OUTILS ======
    public static final RegistryObject<Item> ANCESTRAL_PICKAXE = ITEMS.register("ancestral_pickaxe",
            () -> new AncestralPickaxeItem(ModToolTiers.ANCESTRAL, new Item.Properties().m_41487_(1).m_41486_()));
    /**
     * Both tools, and the shovel further down, build fresh properties with m_41487_(1) and
     * m_41486_(), then pass ModToolTiers.ANCESTRAL as their tier. A change to that tier therefore
     * reaches all three.
     */
    public static final RegistryObject<Item> ANCESTRAL_AXE = ITEMS.register("ancestral_axe",
            () -> new AncestralAxeItem(ModToolTiers.ANCESTRAL, new Item.Properties().m_41487_(1).m_41486_()));

    // Têtes d'outils
    public static final RegistryObject<Item> ANCESTRAL_PICKAXE_HEAD = ITEMS.register("ancestral_pickaxe_head",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ANCESTRAL_AXE_HEAD = ITEMS.register("ancestral_axe_head",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ANCESTRAL_SHOVEL_HEAD = ITEMS.register("ancestral_shovel_head",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ANCESTRAL_HANDLE = ITEMS.register("ancestral_handle",
            () -> new Item(new Item.Properties()));

    // ====== PELLE ANCESTRALE ======
    public static final RegistryObject<Item> ANCESTRAL_SHOVEL = ITEMS.register("ancestral_shovel",
            () -> new AncestralShovelItem(ModToolTiers.ANCESTRAL, new Item.Properties().m_41487_(1).m_41486_()));

    // ====== ARMURES ANCESTRALES ======
    public static final RegistryObject<Item> ANCESTRAL_HELMET = ITEMS.register("ancestral_helmet",
            () -> new AncestralArmorItem(ModArmorMaterials.ANCESTRAL, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
    /**
     * The four armor pieces differ only in their ArmorItem.Type, which picks the equipment slot
     * each one fits. All four call m_41486_() and none calls m_41487_.
     */
    public static final RegistryObject<Item> ANCESTRAL_CHESTPLATE = ITEMS.register("ancestral_chestplate",
            () -> new AncestralArmorItem(ModArmorMaterials.ANCESTRAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> ANCESTRAL_LEGGINGS = ITEMS.register("ancestral_leggings",
            () -> new AncestralArmorItem(ModArmorMaterials.ANCESTRAL, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> ANCESTRAL_BOOTS = ITEMS.register("ancestral_boots",
            () -> new AncestralArmorItem(ModArmorMaterials.ANCESTRAL, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));

    // ====== MOULES ======
    public static final RegistryObject<Item> EMPTY_MOLD = ITEMS.register("empty_mold",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PICKAXE_MOLD = ITEMS.register("pickaxe_mold",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AXE_MOLD = ITEMS.register("axe_mold",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHOVEL_MOLD = ITEMS.register("shovel_mold",
            () -> new Item(new Item.Properties()));

    // ====== ÂMES ======
    public static final RegistryObject<Item> ZOMBIE_SOUL = ITEMS.register("zombie_soul",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SKELETON_SOUL = ITEMS.register("skeleton_soul",
            () -> new Item(new Item.Properties()));
    /**
     * The souls, molds and tool heads are plain Item instances with default properties, so any
     * behaviour tied to them has to come from code that checks for these fields.
     */
    public static final RegistryObject<Item> CREEPER_SOUL = ITEMS.register("creeper_soul",
            () -> new Item(new Item.Properties()));

    // ====== BLOCK ITEMS ======
    public static final RegistryObject<Item> ANCESTRAL_PEDESTAL = ITEMS.register("ancestral_pedestal",
            () -> new BlockItem(ModBlocks.ANCESTRAL_PEDESTAL.get(), new Item.Properties()));

    /**
     * Call this once with the bus on which registry events fire. The pedestal's supplier calls
     * ModBlocks.ANCESTRAL_PEDESTAL.get(), which works because Forge fills the block registry
     * before the item registry, so ModBlocks must be registered on the same bus.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
