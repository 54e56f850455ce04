// Stand-in for Minecraft 1.20.1 (net.minecraft): builds the loot tables of blocks (data/<ns>/loot_tables/blocks/<block>.json).
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] f_244509_ = new float[] {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[] {0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    private static final String FORTUNE = "minecraft:fortune";

    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();

    /**
     * The feature set is dropped here; the game's provider keeps it and skips blocks that are not
     * enabled by it.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        tables.clear();
        m_245660_();
        Set<ResourceLocation> seen = new HashSet<>();
        // This stub asks every known block for a table. The game's provider reads the table id
        // from the block and skips blocks whose id is the empty table set by noLootTable, so it
        // requires no table for them.
        for (Block block : getKnownBlocks()) {
            ResourceLocation tableId = lootTableId(block);
            if (seen.add(tableId)) {
                LootTable.Builder table = tables.remove(tableId);
                if (table == null) {
                    throw new IllegalStateException(String.format(java.util.Locale.ROOT, "Missing loottable '%s' for '%s'",
                            tableId, ForgeRegistries.BLOCKS.getKey(block)));
                }
                output.accept(tableId, table);
            }
        }
        if (!tables.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + tables.keySet());
        }
    }

    /**
     * The id here is always built from the registry key; the game uses the block's own loot table
     * id, which differs for blocks made with dropsLike or noLootTable.
     */
    public static ResourceLocation lootTableId(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        if (key == null) {
            throw new IllegalStateException("Unregistered block " + block);
        }
        return new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_());
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    protected void m_247577_(Block block, LootTable.Builder table) {
        tables.put(lootTableId(block), table);
    }

    protected void m_245724_(Block block) {
        m_247577_(block, createSingleItemTable(block));
    }

    protected LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().add(LootItem.m_79579_(item))));
    }

    private LootPool.Builder applyExplosionCondition(ItemLike item, LootPool.Builder pool) {
        return explosionResistant.contains(item.m_5456_()) ? pool : pool.when(LootItemCondition.survivesExplosion());
    }

    private <T extends LootPoolEntryContainer.Builder<T>> T applyExplosionCondition(ItemLike item, T entry) {
        return explosionResistant.contains(item.m_5456_()) ? entry : entry.when(LootItemCondition.survivesExplosion());
    }

    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        if (explosionResistant.contains(item.m_5456_())) {
            @SuppressWarnings("unchecked")
            T self = (T) builder;
            return self;
        }
        com.google.gson.JsonObject decay = new com.google.gson.JsonObject();
        decay.addProperty("function", "minecraft:explosion_decay");
        return builder.m_79078_(LootItemFunction.ofJson(decay));
    }

    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return createSelfDropDispatchTable(block, LootItemCondition.hasSilkTouch(), otherwise);
    }

    private LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition selfCondition,
            LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(1.0F)
                .add(LootItem.m_79579_(block).when(selfCondition).otherwise(otherwise)));
    }

    protected LootTable.Builder m_246109_(Block block, Item item) {
        return m_247502_(block, m_246108_(block, LootItem.m_79579_(item)
                .m_79078_(net.minecraft.world.level.storage.loot.functions.ApplyBonusCount
                        .m_79915_(net.minecraft.world.item.enchantment.Enchantments.f_44987_))));
    }

    protected LootTable.Builder m_246047_(Block leaves, Block sapling, float... chances) {
        LootItemCondition shearsOrSilk = LootItemCondition.anyOf(LootItemCondition.hasShears(), LootItemCondition.hasSilkTouch());
        LootItem.Builder saplingEntry = applyExplosionCondition(leaves, LootItem.m_79579_(sapling))
                .when(LootItemCondition.tableBonus(FORTUNE, chances));
        LootItem.Builder stickEntry = m_246108_(leaves, LootItem.m_79579_(Items.f_42398_)
                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                .when(LootItemCondition.tableBonus(FORTUNE, NORMAL_LEAVES_STICK_CHANCES));
        return createSelfDropDispatchTable(leaves, shearsOrSilk, saplingEntry)
                .withPool(LootPool.lootPool().setRolls(1.0F).when(LootItemCondition.inverted(shearsOrSilk)).add(stickEntry));
    }
}
