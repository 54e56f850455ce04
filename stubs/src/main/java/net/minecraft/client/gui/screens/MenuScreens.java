// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui.screens): binds each menu type to the
package net.minecraft.client.gui.screens;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> CONSTRUCTORS = new IdentityHashMap<>();

    private MenuScreens() {
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A repeated type is only logged and the earlier constructor replaced, unlike the game,
        // which throws an IllegalStateException on a duplicate registration.
        if (CONSTRUCTORS.containsKey(type)) {
            System.err.println("[MenuScreens] screen for menu type " + type + " registered twice; the last one is kept");
        }
        CONSTRUCTORS.put(type, constructor);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen createScreen(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor constructor = CONSTRUCTORS.get(type);
        if (constructor == null) {
            System.err.println("[MenuScreens] no screen bound to menu type " + type);
            return null;
        }
        Screen screen = (Screen) constructor.create(menu, inventory, title);
        Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }
}
