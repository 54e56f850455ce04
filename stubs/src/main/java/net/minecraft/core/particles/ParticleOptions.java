// Stand-in for Minecraft 1.20.1 (net.minecraft): what a particle is spawned with (particles are not drawn).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
