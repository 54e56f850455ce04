// Stand-in for the JEI API (its runtime side): finds the @JeiPlugin classes on the class path, builds each and calls its
package mezz.jei.runtime;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public final class StandInJeiRuntime {
    /**
     * Unlike JEI, which gets plugins from the mod loader's annotation scan, this stub reads raw
     * class files. Any class whose bytes contain this descriptor becomes a candidate, even one
     * that only refers to the annotation, so start(ClassLoader) rechecks each candidate with
     * isAnnotationPresent.
     */
    private static final String PLUGIN_DESCRIPTOR = "L" + JeiPlugin.class.getName().replace('.', '/') + ";";

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
    }

    public record RecipeLayout(RecipeType<?> recipeType, Object recipe, List<Slot> slots) {
    }

    private final List<IModPlugin> plugins = new ArrayList<>();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    private final List<ClickArea> clickAreas = new ArrayList<>();
    private final IGuiHelper guiHelper = new StandInDrawables();
    private final IJeiHelpers jeiHelpers = () -> guiHelper;

    private StandInJeiRuntime() {
    }

    public static StandInJeiRuntime start() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = StandInJeiRuntime.class.getClassLoader();
        }
        return start(loader);
    }

    public static StandInJeiRuntime start(ClassLoader loader) {
        List<IModPlugin> found = new ArrayList<>();
        for (String className : findPluginClassNames(loader)) {
            try {
                Class<?> type = Class.forName(className, false, loader);
                if (!type.isAnnotationPresent(JeiPlugin.class)) {
                    continue;
                }
                if (!IModPlugin.class.isAssignableFrom(type)) {
                    System.err.println("[JEI stand-in] " + className + " is marked @JeiPlugin but is not an IModPlugin");
                    continue;
                }
                found.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                throw new IllegalStateException("JEI plugin " + className + " could not be built", e);
            }
        }
        return start(found);
    }

    /**
     * Real JEI runs more registration phases, such as item subtypes, ingredients, catalysts,
     * transfer handlers and the runtime callback. This stub runs only three, and each one goes
     * through every plugin before the next phase begins. JEI catches an error from a plugin, logs
     * it and goes on, but here any exception ends start.
     */
    public static StandInJeiRuntime start(List<IModPlugin> plugins) {
        StandInJeiRuntime runtime = new StandInJeiRuntime();
        runtime.plugins.addAll(plugins);
        IRecipeCategoryRegistration categoryRegistration = runtime.new CategoryRegistration();
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(categoryRegistration);
        }
        IRecipeRegistration recipeRegistration = runtime.new RecipeRegistration();
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(recipeRegistration);
        }
        IGuiHandlerRegistration guiRegistration = runtime.new GuiHandlerRegistration();
        for (IModPlugin plugin : plugins) {
            plugin.registerGuiHandlers(guiRegistration);
        }
        return runtime;
    }

    public List<IRecipeCategory<?>> categories() {
        return new ArrayList<>(categories.values());
    }

    @SuppressWarnings("unchecked")
    public <T> IRecipeCategory<T> category(RecipeType<T> type) {
        return (IRecipeCategory<T>) categories.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> type) {
        List<Object> list = recipes.get(type);
        return list == null ? List.of() : Collections.unmodifiableList((List<T>) list);
    }

    public List<ClickArea> clickAreas() {
        return Collections.unmodifiableList(clickAreas);
    }

    public <T> RecipeLayout layout(RecipeType<T> type, T recipe) {
        IRecipeCategory<T> category = category(type);
        if (category == null) {
            throw new IllegalArgumentException("No recipe category for " + type);
        }
        LayoutBuilder builder = new LayoutBuilder();
        // The category always gets an empty focus group here, as though nothing were being looked
        // up.
        category.setRecipe(builder, recipe, new IFocusGroup() { });
        List<Slot> slots = new ArrayList<>();
        for (SlotBuilder slot : builder.slots) {
            slots.add(new Slot(slot.role, slot.x, slot.y, List.copyOf(slot.stacks)));
        }
        return new RecipeLayout(type, recipe, slots);
    }

    private final class CategoryRegistration implements IRecipeCategoryRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory<?>... added) {
            for (IRecipeCategory<?> category : added) {
                RecipeType<?> type = category.getRecipeType();
                if (type == null) {
                    throw new IllegalArgumentException("Recipe category " + category.getClass().getName() + " has no recipe type");
                }
                if (categories.containsKey(type)) {
                    throw new IllegalArgumentException("A recipe category for " + type + " is already registered");
                }
                categories.put(type, category);
            }
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return jeiHelpers;
        }
    }

    private final class RecipeRegistration implements IRecipeRegistration {
        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
            if (!categories.containsKey(recipeType)) {
                // The recipes are still stored, so recipes(type) returns them even though no
                // category is registered for that type.
                System.err.println("[JEI stand-in] recipes added for " + recipeType + ", which has no category; they are kept but never shown");
            }
            List<Object> list = recipes.computeIfAbsent(recipeType, t -> new ArrayList<>());
            for (T recipe : added) {
                if (recipe == null || !recipeType.getRecipeClass().isInstance(recipe)) {
                    throw new IllegalArgumentException("Recipe " + recipe + " is not a " + recipeType.getRecipeClass().getName());
                }
                list.add(recipe);
            }
        }
    }

    private final class GuiHandlerRegistration implements IGuiHandlerRegistration {
        @Override
        public <C extends AbstractContainerMenu> void addRecipeClickArea(Class<? extends AbstractContainerScreen<C>> screenClass,
                                                                         int x, int y, int width, int height, RecipeType<?>... recipeTypes) {
            if (recipeTypes.length == 0) {
                throw new IllegalArgumentException("A click area needs at least one recipe type");
            }
            clickAreas.add(new ClickArea(screenClass, x, y, width, height, List.of(recipeTypes)));
        }
    }

    private static final class LayoutBuilder implements IRecipeLayoutBuilder {
        private final List<SlotBuilder> slots = new ArrayList<>();

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            SlotBuilder slot = new SlotBuilder(role, x, y);
            slots.add(slot);
            return slot;
        }
    }

    private static final class SlotBuilder implements IRecipeSlotBuilder {
        private final RecipeIngredientRole role;
        private final int x;
        private final int y;
        private final List<ItemStack> stacks = new ArrayList<>();

        SlotBuilder(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }

    private static Set<String> findPluginClassNames(ClassLoader loader) {
        Set<String> names = new TreeSet<>();
        for (Path root : classPathRoots(loader)) {
            try {
                if (Files.isDirectory(root)) {
                    scanDirectory(root, names);
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    scanJar(root, names);
                }
            } catch (IOException e) {
                System.err.println("[JEI stand-in] could not scan " + root + ": " + e);
            }
        }
        return names;
    }

    private static Set<Path> classPathRoots(ClassLoader loader) {
        Set<Path> roots = new LinkedHashSet<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                roots.add(Paths.get(entry).toAbsolutePath().normalize());
            }
        }
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l instanceof URLClassLoader urlLoader) {
                for (URL url : urlLoader.getURLs()) {
                    addFileUrl(url, roots);
                }
            }
        }
        try {
            Enumeration<URL> dirs = loader.getResources("");
            while (dirs.hasMoreElements()) {
                addFileUrl(dirs.nextElement(), roots);
            }
        } catch (IOException e) {
        }
        return roots;
    }

    private static void addFileUrl(URL url, Set<Path> roots) {
        if ("file".equals(url.getProtocol())) {
            String path = URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8);
            roots.add(Paths.get(new File(path).getAbsolutePath()).normalize());
        }
    }

    private static void scanDirectory(Path root, Set<String> names) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                if (carriesPluginAnnotation(Files.readAllBytes(file))) {
                    String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
                    names.add(classNameOf(relative));
                }
            }
        }
    }

    private static void scanJar(Path jar, Set<String> names) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory() || !entry.getName().endsWith(".class") || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    if (carriesPluginAnnotation(in.readAllBytes())) {
                        names.add(classNameOf(entry.getName()));
                    }
                }
            }
        }
    }

    private static String classNameOf(String relativeClassFile) {
        return relativeClassFile.substring(0, relativeClassFile.length() - ".class".length()).replace('/', '.');
    }

    private static boolean carriesPluginAnnotation(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(PLUGIN_DESCRIPTOR);
    }
}
