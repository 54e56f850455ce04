// Stand-in for Minecraft 1.20.1 (net.minecraft) with Forge 47's server events: the integrated server: its
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final RecipeManager recipeManager;
    private final RegistryAccess registryAccess;
    private final StructureTemplateManager structureTemplateManager;
    private final CommandDispatcher<CommandSourceStack> commandDispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld;
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * The game directory is ignored; recipes, biome tags and structures come from data files on
     * the class path, not from data packs as in Minecraft.
     */
    public MinecraftServer(Path gameDirectory) {
        ServerLifecycleHooks.setCurrentServer(this);
        this.recipeManager = new RecipeManager();
        this.recipeManager.loadFromClasspath();
        this.registryAccess = loadWorldgenRegistries();
        this.structureTemplateManager = new StructureTemplateManager();
        this.overworld = new ServerLevel(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public RegistryAccess m_206579_() {
        return registryAccess;
    }

    public StructureTemplateManager m_236738_() {
        return structureTemplateManager;
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commandDispatcher;
    }

    public int runCommand(ServerPlayer player, String command) throws CommandSyntaxException {
        return commandDispatcher.execute(command.startsWith("/") ? command.substring(1) : command, player.m_20203_());
    }

    public List<ServerPlayer> players() {
        return Collections.unmodifiableList(players);
    }

    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        players.add(player);
        overworld.m_7967_(player);
        return player;
    }

    /**
     * Nothing is copied from the dead player, while Minecraft's respawn carries over state such as
     * ender chest contents before the Clone event.
     */
    public ServerPlayer respawn(ServerPlayer dead) {
        ServerPlayer reborn = new ServerPlayer(this, overworld, dead.playerName());
        int index = players.indexOf(dead);
        if (index >= 0) {
            players.set(index, reborn);
        } else {
            players.add(reborn);
        }
        dead.m_146870_();
        overworld.m_7967_(reborn);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, dead));
        return reborn;
    }

    /**
     * Only the overworld ticks; Minecraft's tick also runs the other dimensions and player
     * connections.
     */
    public void tick() {
        overworld.tick();
    }

    private static RegistryAccess loadWorldgenRegistries() {
        RegistryAccess access = new RegistryAccess();
        MappedRegistry<Biome> biomes = access.registry(Registries.f_256952_);
        for (ClasspathDataFiles.DataFile file : ClasspathDataFiles.find("tags/worldgen/biome/", ".json")) {
            ResourceLocation tagId = idOf(file, "tags/worldgen/biome/");
            JsonObject json = JsonParser.parseString(file.readText()).getAsJsonObject();
            List<Holder<Biome>> members = new ArrayList<>();
            if (json.has("values")) {
                for (JsonElement value : json.getAsJsonArray("values")) {
                    String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    // Entries naming another tag with # are skipped, so nested tags add no members
                    // here, while Minecraft expands them.
                    if (!id.startsWith("#")) {
                        members.add(biomes.m_255043_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(id))));
                    }
                }
            }
            biomes.bindTag(TagKey.m_203882_(Registries.f_256952_, tagId), members);
        }
        MappedRegistry<Structure> structures = access.registry(Registries.f_256944_);
        for (ClasspathDataFiles.DataFile file : ClasspathDataFiles.find("worldgen/structure/", ".json")) {
            JsonObject json = JsonParser.parseString(file.readText()).getAsJsonObject();
            structures.register(idOf(file, "worldgen/structure/"), new Structure(biomeSet(biomes, json.get("biomes"))));
        }
        MappedRegistry<StructureSet> structureSets = access.registry(Registries.f_256998_);
        for (ClasspathDataFiles.DataFile file : ClasspathDataFiles.find("worldgen/structure_set/", ".json")) {
            // Only each structure set's id is kept; Minecraft also decodes the file's structures
            // and placement.
            structureSets.register(idOf(file, "worldgen/structure_set/"), new StructureSet());
        }
        return access;
    }

    private static HolderSet<Biome> biomeSet(MappedRegistry<Biome> biomes, JsonElement element) {
        if (element == null) {
            return HolderSet.direct(List.of());
        }
        if (element.isJsonPrimitive() && element.getAsString().startsWith("#")) {
            return biomes.m_254956_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(element.getAsString().substring(1))));
        }
        List<Holder<Biome>> members = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        List<JsonElement> values = new ArrayList<>();
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(values::add);
        } else {
            values.add(element);
        }
        for (JsonElement value : values) {
            if (seen.add(value.getAsString())) {
                members.add(biomes.m_255043_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation(value.getAsString()))));
            }
        }
        return HolderSet.direct(members);
    }

    private static ResourceLocation idOf(ClasspathDataFiles.DataFile file, String folder) {
        String path = file.path();
        int nsEnd = path.indexOf('/', 5);
        String namespace = path.substring(5, nsEnd);
        String idPath = path.substring(nsEnd + 1 + folder.length(), path.length() - ".json".length());
        return new ResourceLocation(namespace, idPath);
    }
}
