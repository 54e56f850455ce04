package fr.lorrolio.ancestralmod.item.custom;

import fr.lorrolio.ancestralmod.client.gui.AncestralCodexScreen;

import net.minecraft.client.Minecraft;

/**
 * Client-only helper that opens the codex screen.
 */
public class AncestralCodexItemClient {
    /**
     * Uses Minecraft client classes, so it must be called only on the client.
     */
    public static void openCodexGui() {
        Minecraft.m_91087_().m_91152_(new AncestralCodexScreen());
    }
}
