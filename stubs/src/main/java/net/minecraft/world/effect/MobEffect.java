// Stand-in for Minecraft 1.20.1 (net.minecraft): a status effect kind.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    /**
     * Both arguments are dropped; vanilla keeps category and colour.
     */
    public MobEffect(boolean beneficial, int color) {
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key == null ? super.toString() : key.toString();
    }
}
