// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's builder: a creative tab, its icon, title and generated entries.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<ItemStack> buildDisplayItems() {
        List<ItemStack> entries = new ArrayList<>();
        Output output = entries::add;
        displayItemsGenerator.m_257865_(new ItemDisplayParameters(FeatureFlags.f_244280_.m_247355_(), false), output);
        this.displayItems = entries;
        return entries;
    }

    public List<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public static class Builder {
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };
        private final List<ResourceLocation> tabsBefore = new ArrayList<>();

        /**
         * The title is ignored here, while Minecraft's builder stores it for the tab.
         */
        public Builder m_257941_(Component title) {
            return this;
        }

        /**
         * The icon supplier is ignored here, unlike Minecraft, which keeps it for the tab.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public Builder withTabsBefore(ResourceLocation... tabs) {
            this.tabsBefore.addAll(Arrays.asList(tabs));
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public static final class ItemDisplayParameters {
        /**
         * Both arguments are dropped in this stub; Minecraft keeps them for generators to read.
         */
        public ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
        }
    }

    @FunctionalInterface
    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }
}
