// Stand-in for Minecraft 1.20.1 (net.minecraft): the sound categories used by the mod.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS("player");

    private final String name;

    SoundSource(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
