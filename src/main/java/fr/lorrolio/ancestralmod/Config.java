/*
 * Declares a common config with two bounded values and mirrors them into public static fields
 * whenever the config loads, so gameplay code reads plain fields instead of config handles.
 */
package fr.lorrolio.ancestralmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

// Une classe de configuration typique pour un fichier de configuration courant
@Mod.EventBusSubscriber(modid = AncestralMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Range is 1 to 16 with a default of 4, and out-of-range file values are corrected by the
     * spec.
     */
    private static final ForgeConfigSpec.IntValue PEDESTAL_RADIUS = BUILDER
            .comment("The radius in which the pedestal effects apply.")
            .defineInRange("pedestalRadius", 4, 1, 16);

    private static final ForgeConfigSpec.DoubleValue CHARCOAL_SPEED_MULTIPLIER = BUILDER
            .comment("The speed multiplier for furnaces near a pedestal with charcoal.")
            .defineInRange("charcoalSpeedMultiplier", 1.8, 1.0, 10.0);

    /**
     * Static fields initialise in text order, so SPEC is built only after both values are defined;
     * moving this line above them would build a spec that omits them.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These hold 0 and 0.0 until onLoad runs.
     */
    public static int pedestalRadius;
    public static double charcoalSpeedMultiplier;

    /**
     * ModConfigEvent covers both loading and reloading, so edits to the file refresh these fields.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        pedestalRadius = PEDESTAL_RADIUS.get();
        charcoalSpeedMultiplier = CHARCOAL_SPEED_MULTIPLIER.get();
    }
}
