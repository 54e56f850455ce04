// Stand-in for Minecraft 1.20.1 (net.minecraft): a test on a block state used by ore targets and structure rules.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.google.gson.JsonObject;

public abstract class RuleTest {
    public abstract JsonObject toJson();
}
