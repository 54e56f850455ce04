// Stand-in for Minecraft 1.20.1 (net.minecraft): the local difficulty handed to a mob's spawn setup; no figure of it is read here.
package net.minecraft.world;

public class DifficultyInstance {
}
