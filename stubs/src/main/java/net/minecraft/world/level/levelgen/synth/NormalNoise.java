// Stand-in for Minecraft 1.20.1 (net.minecraft): noise sampling (only its parameter type is named, as the key type of Noises).
package net.minecraft.world.level.levelgen.synth;

public class NormalNoise {
    public static class NoiseParameters {
    }
}
