// Stand-in for Minecraft 1.20.1 (net.minecraft): spreads the position randomly over the chunk's 16x16 square.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class InSquarePlacement extends PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }

    @Override
    public JsonObject toJson() {
        return typed("in_square");
    }
}
