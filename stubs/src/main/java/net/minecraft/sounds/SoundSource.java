// Stand-in for Minecraft 1.20.1 (net.minecraft): the sound categories used by the mod.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS("player");

    /**
     * The name is ignored here; Minecraft keeps it for getName.
     */
    SoundSource(String name) {
    }
}
