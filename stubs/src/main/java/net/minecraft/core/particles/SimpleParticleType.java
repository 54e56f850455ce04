// Stand-in for Minecraft 1.20.1 (net.minecraft): a particle type without options (particles are not drawn).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String name) {
        super(name);
    }
}
