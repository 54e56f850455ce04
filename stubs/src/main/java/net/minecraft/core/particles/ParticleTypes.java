// Stand-in for Minecraft 1.20.1 (net.minecraft): the particle types the mod spawns (plain objects; nothing is drawn).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123767_ = new SimpleParticleType("totem_of_undying");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
}
