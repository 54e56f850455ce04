// Stand-in for Forge 47: the mod loader. loadMods finds the @Mod classes on the class path, builds each with its mod bus,
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModLoader");

    private static final List<String> SKIPPED_PREFIXES = List.of(
            "net/minecraft/", "net/minecraftforge/", "com/mojang/", "mezz/", "terrablender/",
            "java/", "javax/", "jdk/", "sun/", "com/google/", "org/", "net/jodah/", "com/electronwill/",
            "kotlin/", "junit/", "META-INF/");
    private static final byte[] MOD_DESCRIPTOR = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
    private static final byte[] SUBSCRIBER_DESCRIPTOR =
            "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);

    private static final List<String> VANILLA_CLASSES = List.of(
            "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.enchantment.Enchantments",
            "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.inventory.MenuType",
            "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer",
            "net.minecraft.world.item.CreativeModeTabs");

    private record LoadedMod(String modId, Class<?> modClass, EventBus bus, Path root, Object instance) {
    }

    private static final Map<String, LoadedMod> MODS = new LinkedHashMap<>();
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    public static synchronized void loadMods(Path gameDir) {
        if (loaded) {
            LOGGER.info("Mods already loaded: {}", MODS.keySet());
            return;
        }
        loaded = true;
        ClassLoader loader = classLoader();

        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscriberClasses = new ArrayList<>();
        Map<Class<?>, Path> rootOf = new LinkedHashMap<>();
        scanClassPath(loader, modClasses, subscriberClasses, rootOf);
        LOGGER.info("Found {} mod class(es) and {} event subscriber class(es)", modClasses.size(), subscriberClasses.size());

        initVanillaClasses(loader);

        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            if (MODS.containsKey(modId)) throw new IllegalStateException("Two mods with id " + modId);
            EventBus bus = new EventBus("mod:" + modId);
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId, bus);
            FMLJavaModLoadingContext.setCurrentContext(context);
            ModLoadingContext.get().setActiveModId(modId);
            LOGGER.info("Building mod {} ({})", modId, modClass.getName());
            Object instance = construct(modClass);
            MODS.put(modId, new LoadedMod(modId, modClass, bus, rootOf.get(modClass), instance));
        }
        // Each subscriber's Dist list is never read, so client-only subscribers are registered as
        // well; Forge registers a subscriber only when its Dist list contains the running side.
        for (Class<?> subscriber : subscriberClasses) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            LoadedMod mod = owningMod(annotation.modid(), rootOf.get(subscriber));
            if (mod == null) {
                LOGGER.warn("Skipping event subscriber {}: no loaded mod with id '{}'", subscriber.getName(), annotation.modid());
                continue;
            }
            IEventBus bus = annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus() : MinecraftForge.EVENT_BUS;
            withModContext(mod, () -> bus.register(subscriber));
            LOGGER.info("Registered {} on the {} bus of {}", subscriber.getName(), annotation.bus(), mod.modId());
        }

        fireRegistryEvents();
        postToAll(RegisterCapabilitiesEvent::new);

        loadConfigs(gameDir);

        // Each mod gets its setup event in turn on this thread, and its enqueued work runs right
        // after; Forge dispatches these events to mods in parallel on worker threads, then runs
        // the enqueued work on the main thread.
        postSetup(FMLCommonSetupEvent::new);
        // Client setup is always posted here; Forge posts it only on the physical client.
        postSetup(FMLClientSetupEvent::new);
        postToAll(() -> new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        // Tab contents are built and the event posted once, at load; Forge fires this event
        // whenever the game rebuilds tab contents.
        buildCreativeTabs();

        FMLJavaModLoadingContext.setCurrentContext(null);
        ModLoadingContext.get().setActiveModId(null);
        LOGGER.info("Loaded mods: {}", MODS.keySet());
    }

    public static IEventBus modBus(String modid) {
        LoadedMod mod = MODS.get(modid);
        if (mod == null) throw new IllegalArgumentException("No loaded mod with id " + modid);
        return mod.bus();
    }

    public static List<String> loadedModIds() {
        return List.copyOf(MODS.keySet());
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : ModLoader.class.getClassLoader();
    }

    private static void scanClassPath(ClassLoader loader, List<Class<?>> modClasses, List<Class<?>> subscriberClasses,
            Map<Class<?>, Path> rootOf) {
        Set<String> seen = new LinkedHashSet<>();
        for (Path root : classRoots(loader)) {
            List<String> candidates = new ArrayList<>();
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                            if (isScannedClass(name) && mentionsModAnnotations(Files.readAllBytes(file))) candidates.add(name);
                        }
                    }
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (!isScannedClass(entry.getName())) continue;
                            try (InputStream in = jar.getInputStream(entry)) {
                                if (mentionsModAnnotations(in.readAllBytes())) candidates.add(entry.getName());
                            }
                        }
                    }
                }
            } catch (IOException e) {
                LOGGER.warn("Cannot scan class path entry {}: {}", root, e.toString());
                continue;
            }
            for (String candidate : candidates) {
                String className = candidate.substring(0, candidate.length() - ".class".length()).replace('/', '.');
                if (!seen.add(className)) continue;
                Class<?> type;
                try {
                    type = Class.forName(className, false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    LOGGER.warn("Cannot load scanned class {}: {}", className, e.toString());
                    continue;
                }
                if (type.isAnnotationPresent(Mod.class)) {
                    modClasses.add(type);
                    rootOf.put(type, root);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscriberClasses.add(type);
                    rootOf.put(type, root);
                }
            }
        }
    }

    private static boolean isScannedClass(String name) {
        if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) return false;
        for (String prefix : SKIPPED_PREFIXES) {
            if (name.startsWith(prefix)) return false;
        }
        return true;
    }

    private static boolean mentionsModAnnotations(byte[] bytes) {
        return indexOf(bytes, MOD_DESCRIPTOR) >= 0 || indexOf(bytes, SUBSCRIBER_DESCRIPTOR) >= 0;
    }

    private static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Set<Path> classRoots(ClassLoader loader) {
        List<Path> pending = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isBlank()) pending.add(Paths.get(entry));
        }
        for (ClassLoader cl = loader; cl != null; cl = cl.getParent()) {
            if (cl instanceof URLClassLoader urlLoader) {
                for (URL url : urlLoader.getURLs()) addUrl(pending, url);
            }
        }
        try {
            for (URL url : Collections.list(loader.getResources(""))) addUrl(pending, url);
        } catch (IOException e) {
            LOGGER.debug("No class folder resources: {}", e.toString());
        }
        Set<Path> roots = new LinkedHashSet<>();
        while (!pending.isEmpty()) {
            Path root = pending.remove(0).toAbsolutePath().normalize();
            if (!Files.exists(root) || !roots.add(root)) continue;
            if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                pending.addAll(manifestClassPath(root));
            }
        }
        return roots;
    }

    private static void addUrl(List<Path> pending, URL url) {
        if (!"file".equals(url.getProtocol())) return;
        try {
            pending.add(Paths.get(url.toURI()));
        } catch (URISyntaxException | IllegalArgumentException e) {
            LOGGER.debug("Ignoring class path URL {}", url);
        }
    }

    private static List<Path> manifestClassPath(Path jarPath) {
        List<Path> extra = new ArrayList<>();
        try (JarFile jar = new JarFile(jarPath.toFile())) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath == null) return extra;
            for (String item : classPath.trim().split("\\s+")) {
                if (item.isEmpty()) continue;
                try {
                    URL url = new URL(jarPath.toUri().toURL(), item);
                    addUrl(extra, url);
                } catch (IOException e) {
                    LOGGER.debug("Ignoring manifest class path entry {} of {}", item, jarPath);
                }
            }
        } catch (IOException e) {
            LOGGER.debug("Cannot read manifest of {}", jarPath);
        }
        return extra;
    }

    private static Object construct(Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException("Building mod class " + modClass.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod class " + modClass.getName() + " needs a public no-argument constructor", e);
        }
    }

    private static LoadedMod owningMod(String modid, Path root) {
        if (!modid.isEmpty()) return MODS.get(modid);
        for (LoadedMod mod : MODS.values()) {
            if (mod.root() != null && mod.root().equals(root)) return mod;
        }
        return MODS.size() == 1 ? MODS.values().iterator().next() : null;
    }

    private static void initVanillaClasses(ClassLoader loader) {
        for (String name : VANILLA_CLASSES) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                LOGGER.debug("No vanilla class {}", name);
            }
        }
    }

    private static void withModContext(LoadedMod mod, Runnable action) {
        FMLJavaModLoadingContext.setCurrentContext(new FMLJavaModLoadingContext(mod.modId(), mod.bus()));
        ModLoadingContext.get().setActiveModId(mod.modId());
        action.run();
    }

    private interface EventFactory {
        Event create();
    }

    private static void postToAll(EventFactory factory) {
        for (LoadedMod mod : MODS.values()) {
            withModContext(mod, () -> mod.bus().post(factory.create()));
        }
    }

    private static void fireRegistryEvents() {
        List<IForgeRegistry<?>> order = new ArrayList<>();
        order.add(ForgeRegistries.BLOCKS);
        order.add(ForgeRegistries.ITEMS);
        Set<IForgeRegistry<?>> done = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        while (true) {
            for (IForgeRegistry<?> registry : RegistryManager.ACTIVE.allRegistries()) {
                if (!order.contains(registry) && !done.contains(registry)) order.add(registry);
            }
            order.removeIf(done::contains);
            if (order.isEmpty()) break;
            IForgeRegistry<?> registry = order.remove(0);
            done.add(registry);
            int before = registry.getKeys().size();
            for (LoadedMod mod : MODS.values()) {
                withModContext(mod, () -> mod.bus().post(new RegisterEvent(registry)));
            }
            int added = registry.getKeys().size() - before;
            if (added > 0) LOGGER.info("Registry {}: {} mod entries", registry.getRegistryKey().m_135782_(), added);
        }
    }

    public static void loadConfigs(Path gameDir) {
        for (ModConfig config : ModLoadingContext.get().registeredConfigs()) {
            LoadedMod mod = MODS.get(config.getModId());
            // Every config type, SERVER included, is read from gameDir/config when mods load;
            // Forge loads SERVER configs per world, from that world's serverconfig folder, when a
            // server starts.
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            try {
                Files.createDirectories(file.getParent());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot create config folder " + file.getParent(), e);
            }
            boolean existed = Files.exists(file);
            CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance())
                    .sync().preserveInsertionOrder().writingMode(WritingMode.REPLACE).build();
            if (existed) data.load();
            boolean corrected = config.getSpec().correctAndAttach(data);
            if (!existed || corrected) {
                data.save();
                LOGGER.info(existed ? "Corrected config file {}" : "Wrote default config file {}", file);
            } else {
                LOGGER.info("Read config file {}", file);
            }
            if (mod != null) withModContext(mod, () -> mod.bus().post(new ModConfigEvent.Loading(config)));
        }
    }

    private interface SetupEventFactory {
        ParallelDispatchEvent create();
    }

    private static void postSetup(SetupEventFactory factory) {
        List<Map.Entry<LoadedMod, ParallelDispatchEvent>> posted = new ArrayList<>();
        for (LoadedMod mod : MODS.values()) {
            ParallelDispatchEvent event = factory.create();
            withModContext(mod, () -> mod.bus().post(event));
            posted.add(Map.entry(mod, event));
        }
        for (Map.Entry<LoadedMod, ParallelDispatchEvent> entry : posted) {
            withModContext(entry.getKey(), entry.getValue()::runEnqueuedWork);
        }
    }

    private static void buildCreativeTabs() {
        IForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        for (CreativeModeTab tab : tabs.getValues()) {
            ResourceLocation id = tabs.getKey(tab);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, id);
            Collection<ItemStack> entries = tab.buildDisplayItems();
            for (LoadedMod mod : MODS.values()) {
                withModContext(mod, () -> mod.bus().post(new BuildCreativeModeTabContentsEvent(tab, key, entries)));
            }
        }
        LOGGER.info("Built the contents of {} creative tab(s)", tabs.getValues().size());
    }
}
