// Stand-in for Forge 47: when a key binding is active.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    /**
     * Only IN_GAME exists here; Forge also has UNIVERSAL and GUI.
     */
    IN_GAME
}
