// Stand-in for Forge 47: opens a menu on the server and its twin menu and screen on the client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextWindowId = 0;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        // The id counter is shared by all players, and the client menu and screen are built
        // directly instead of sending Forge's open-screen packet.
        nextWindowId = nextWindowId % 100 + 1;
        int windowId = nextWindowId;
        AbstractContainerMenu serverMenu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (serverMenu == null) return;
        player.f_36096_ = serverMenu;

        LocalPlayer clientPlayer = Minecraft.m_91087_().f_91074_;
        if (clientPlayer == null) return;
        MenuType<?> type = serverMenu.m_6772_();
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraData.m_130064_(pos);
        AbstractContainerMenu clientMenu = type.create(windowId, clientPlayer.m_150109_(), extraData);
        clientPlayer.f_36096_ = clientMenu;
        serverMenu.linkClientMenu(clientMenu);
        serverMenu.m_38946_();
        MenuScreens.createScreen(type, clientMenu, clientPlayer.m_150109_(), containerSupplier.m_5446_());
    }
}
