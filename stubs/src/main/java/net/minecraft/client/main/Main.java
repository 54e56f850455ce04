// Stand-in for Minecraft 1.20.1 (net.minecraft.client.main): the game start on the stand-in host. Loads the
package net.minecraft.client.main;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("run");
        // Only --gameDir is read from the arguments; the game's own start-up parses many more
        // options.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        ServerPlayer player = start(gameDir);
        // Twenty ticks run, then the report is printed and the process ends, whereas the game's
        // main loop keeps running until the window closes.
        for (int i = 0; i < 20; i++) tick();
        report(gameDir, player);
    }

    public static ServerPlayer start(Path gameDir) {
        ModLoader.loadMods(gameDir);

        MinecraftServer server = new MinecraftServer(gameDir);
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel();
        server.overworld().setClientMirror(minecraft.f_91073_);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));

        return login(server, "Player");
    }

    public static ServerPlayer login(MinecraftServer server, String name) {
        ServerPlayer player = server.addPlayer(name);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static void tick() {
        ServerLifecycleHooks.getCurrentServer().tick();
        Minecraft.m_91087_().tick();
    }

    private static void report(Path gameDir, ServerPlayer player) throws Exception {
        System.out.println("Mods loaded: " + ModLoader.loadedModIds());
        for (IForgeRegistry<?> registry : RegistryManager.ACTIVE.allRegistries()) {
            Map<String, Integer> counts = new TreeMap<>();
            for (ResourceLocation key : registry.getKeys()) counts.merge(key.m_135827_(), 1, Integer::sum);
            counts.forEach((namespace, count) -> {
                if (!namespace.equals("minecraft")) {
                    System.out.println("Registry " + registry.getRegistryKey().m_135782_() + ": " + count + " " + namespace + " entries");
                }
            });
        }
        Path config = gameDir.resolve("config").resolve("ancestralmod-common.toml");
        System.out.println("Config file " + config + ":");
        System.out.println(Files.readString(config).strip());
        for (Region region : Regions.get(RegionType.OVERWORLD)) {
            System.out.println("Terrablender region: " + region.getName());
        }
        StringBuilder inventory = new StringBuilder();
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (!stack.m_41619_()) {
                inventory.append(' ').append(stack.m_41613_()).append(' ').append(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            }
        }
        System.out.println("Player " + player.m_7755_().getString() + " logged in, inventory:" + inventory);
    }
}
