/*
 * Connects the mod to TerraBlender: it registers the overworld region with weight 2 and adds the
 * ruins surface rules to the overworld category under the ancestralmod namespace.
 */
package fr.lorrolio.ancestralmod.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public class ModTerrablender {
	public static void registerBiomes() {
		Regions.register(new ModOverworldRegion(new ResourceLocation("ancestralmod", "overworld"), 2));
		SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "ancestralmod", ModBiomes.makeSurfaceRules());
	}
}
