// Stand-in for Minecraft 1.20.1 (net.minecraft): a block type; its states, default state, item and block tags.
package net.minecraft.world.level.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ClasspathDataFiles;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.createDefinition(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    public static net.minecraft.world.phys.shapes.VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return net.minecraft.world.phys.shapes.Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    @Override
    public Item m_5456_() {
        if (item == null) {
            for (Item candidate : ForgeRegistries.ITEMS.getValues()) {
                if (candidate instanceof BlockItem blockItem && blockItem.m_40614_() == this) {
                    item = candidate;
                    break;
                }
            }
        }
        return item != null ? item : Items.f_41852_;
    }

    public boolean isAirBlock() {
        return false;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }

    private static final Map<ResourceLocation, List<String>> VANILLA_TAG_ENTRIES = new HashMap<>();
    private static Map<ResourceLocation, List<String>> tagEntries;
    private static final Map<ResourceLocation, Set<ResourceLocation>> resolvedTags = new HashMap<>();

    static synchronized void addVanillaTagMember(String tag, String blockId) {
        VANILLA_TAG_ENTRIES.computeIfAbsent(new ResourceLocation(tag), key -> new ArrayList<>()).add(blockId);
        tagEntries = null;
        resolvedTags.clear();
    }

    /**
     * Block tags are resolved here as plain id sets from classpath tag JSON plus entries added in
     * code; Minecraft binds tags to registry holders through its tag loader.
     */
    public static synchronized boolean isInBlockTag(Block block, ResourceLocation tag) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return id != null && blockTagMembers(tag).contains(id);
    }

    public static synchronized Set<ResourceLocation> blockTagMembers(ResourceLocation tag) {
        Set<ResourceLocation> members = resolvedTags.get(tag);
        if (members == null) {
            members = resolveTag(tag, new HashSet<>());
            resolvedTags.put(tag, members);
        }
        return members;
    }

    private static Set<ResourceLocation> resolveTag(ResourceLocation tag, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> result = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            return result;
        }
        for (String entry : loadedTagEntries().getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                // A missing nested tag quietly adds nothing, whereas Minecraft fails to load a tag
                // whose required references are missing.
                result.addAll(resolveTag(new ResourceLocation(entry.substring(1)), visiting));
            } else {
                result.add(new ResourceLocation(entry));
            }
        }
        visiting.remove(tag);
        return result;
    }

    private static Map<ResourceLocation, List<String>> loadedTagEntries() {
        if (tagEntries == null) {
            Map<ResourceLocation, List<String>> entries = new HashMap<>();
            VANILLA_TAG_ENTRIES.forEach((tag, values) -> entries.put(tag, new ArrayList<>(values)));
            for (ClasspathDataFiles.DataFile file : ClasspathDataFiles.find("tags/blocks/", ".json")) {
                String path = file.path();
                int nsEnd = path.indexOf('/', 5);
                String namespace = path.substring(5, nsEnd);
                String tagPath = path.substring(nsEnd + 1 + "tags/blocks/".length(), path.length() - ".json".length());
                ResourceLocation tag = new ResourceLocation(namespace, tagPath);
                JsonObject json = JsonParser.parseString(file.readText()).getAsJsonObject();
                List<String> values = entries.computeIfAbsent(tag, key -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    values.clear();
                }
                JsonArray array = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
                for (JsonElement value : array) {
                    // For object entries only "id" is read and "required" is ignored, so optional
                    // entries count like required ones and unknown ids never fail the load, unlike
                    // Minecraft.
                    String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (!values.contains(id)) {
                        values.add(id);
                    }
                }
            }
            tagEntries = entries;
        }
        return tagEntries;
    }
}
