// Stand-in for Minecraft 1.20.1 (net.minecraft): a configured cave/canyon carver (only named as a registry type here).
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
