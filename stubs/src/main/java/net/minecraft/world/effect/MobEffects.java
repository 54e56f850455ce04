// Stand-in for Minecraft 1.20.1 (net.minecraft): the vanilla effects the mod names, registered under their minecraft ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19600_ = register("strength", new MobEffect(true, 0xFFC700));
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(true, 0x9146F0));

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
