// Stand-in for Minecraft 1.20.1 (net.minecraft): loads data/*/recipes/**/*.json through the registered serializers and finds recipes.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.File;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");

    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipesByType = new LinkedHashMap<>();
    private final Map<ResourceLocation, Recipe<?>> recipesById = new LinkedHashMap<>();

    public RecipeManager() {
    }

    /**
     * Recipes come from a scan of the class path and the loader's data roots on each call, not
     * from Minecraft's resource reload, so nothing reloads them later.
     */
    public int loadFromClasspath() {
        Map<ResourceLocation, JsonObject> files = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                scanRoot(Paths.get(entry), files);
            }
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = RecipeManager.class.getClassLoader();
        }
        try {
            Enumeration<URL> roots = loader.getResources("data");
            for (URL root : Collections.list(roots)) {
                scanUrl(root, files);
            }
        } catch (IOException e) {
            LOGGER.warn("Could not list data roots: {}", e.toString());
        }
        int loaded = 0;
        for (Map.Entry<ResourceLocation, JsonObject> file : files.entrySet()) {
            if (addFromJson(file.getKey(), file.getValue())) {
                loaded++;
            }
        }
        LOGGER.info("Loaded {} recipes", loaded);
        return loaded;
    }

    /**
     * Forge's conditions key is not checked here, so a recipe whose conditions would fail still
     * loads, and an unknown type is skipped with no log line, where Minecraft logs a parsing
     * error.
     */
    public boolean addFromJson(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) {
            LOGGER.warn("Recipe {} has no type, skipped", id);
            return false;
        }
        ResourceLocation typeId = new ResourceLocation(json.get("type").getAsString());
        if (!ForgeRegistries.RECIPE_SERIALIZERS.containsKey(typeId)) {
            return false;
        }
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(typeId);
        if (serializer == null) {
            return false;
        }
        try {
            Recipe<?> recipe = serializer.m_6729_(id, json);
            addRecipe(recipe);
            return true;
        } catch (RuntimeException e) {
            LOGGER.error("Parsing error loading recipe {}: {}", id, e.toString());
            return false;
        }
    }

    public void addRecipe(Recipe<?> recipe) {
        Recipe<?> previous = recipesById.put(recipe.m_6423_(), recipe);
        if (previous != null) {
            Map<ResourceLocation, Recipe<?>> ofType = recipesByType.get(previous.m_6671_());
            if (ofType != null) {
                ofType.remove(previous.m_6423_());
            }
        }
        recipesByType.computeIfAbsent(recipe.m_6671_(), type -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        Map<ResourceLocation, Recipe<?>> ofType = recipesByType.getOrDefault(type, Map.of());
        for (Recipe<?> recipe : ofType.values()) {
            T typed = (T) recipe;
            if (typed.m_5818_(container, level)) {
                return Optional.of(typed);
            }
        }
        return Optional.empty();
    }

    public Collection<Recipe<?>> m_44051_() {
        return Collections.unmodifiableCollection(recipesById.values());
    }

    private static void scanUrl(URL root, Map<ResourceLocation, JsonObject> files) {
        try {
            if ("file".equals(root.getProtocol())) {
                scanRoot(Paths.get(root.toURI()).getParent(), files);
            } else if ("jar".equals(root.getProtocol())) {
                URLConnection connection = root.openConnection();
                if (connection instanceof JarURLConnection jarConnection) {
                    scanJar(Paths.get(jarConnection.getJarFileURL().toURI()), files);
                }
            }
        } catch (IOException | URISyntaxException | RuntimeException e) {
            LOGGER.warn("Could not scan {}: {}", root, e.toString());
        }
    }

    private static void scanRoot(Path root, Map<ResourceLocation, JsonObject> files) {
        if (Files.isDirectory(root)) {
            scanDirectory(root, files);
        } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
            scanJar(root, files);
        }
    }

    private static void scanDirectory(Path root, Map<ResourceLocation, JsonObject> files) {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(data)) {
            walk.filter(Files::isRegularFile).forEach(file -> {
                String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
                ResourceLocation id = recipeId(relative);
                // Only the first file found for an id is kept, in class path order with class path
                // entries ahead of the loader's data roots, while Minecraft lets a higher data
                // pack override a lower one.
                if (id != null && !files.containsKey(id)) {
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        files.put(id, JsonParser.parseReader(reader).getAsJsonObject());
                    } catch (IOException | RuntimeException e) {
                        LOGGER.error("Could not read recipe {}: {}", file, e.toString());
                    }
                }
            });
        } catch (IOException | UncheckedIOException e) {
            LOGGER.warn("Could not scan {}: {}", data, e.toString());
        }
    }

    private static void scanJar(Path jar, Map<ResourceLocation, JsonObject> files) {
        try (JarFile jarFile = new JarFile(jar.toFile())) {
            for (JarEntry entry : Collections.list(jarFile.entries())) {
                ResourceLocation id = entry.isDirectory() ? null : recipeId(entry.getName());
                if (id != null && !files.containsKey(id)) {
                    try (InputStream in = jarFile.getInputStream(entry);
                         Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        files.put(id, JsonParser.parseReader(reader).getAsJsonObject());
                    } catch (IOException | RuntimeException e) {
                        LOGGER.error("Could not read recipe {}!{}: {}", jar, entry.getName(), e.toString());
                    }
                }
            }
        } catch (IOException e) {
            LOGGER.warn("Could not open {}: {}", jar, e.toString());
        }
    }

    private static ResourceLocation recipeId(String relativePath) {
        String[] parts = relativePath.split("/", 4);
        if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("recipes") || !parts[3].endsWith(".json")) {
            return null;
        }
        String path = parts[3].substring(0, parts[3].length() - ".json".length());
        try {
            return new ResourceLocation(parts[1], path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
