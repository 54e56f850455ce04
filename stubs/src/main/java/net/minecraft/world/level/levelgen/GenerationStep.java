// Stand-in for Minecraft 1.20.1 (net.minecraft): the steps of world generation.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    /**
     * Has two of Minecraft's eleven decoration steps.
     */
    public enum Decoration {
        UNDERGROUND_ORES(6),
        VEGETAL_DECORATION(9);

        private final int stepIndex;

        Decoration(int stepIndex) {
            this.stepIndex = stepIndex;
        }

        public int stepIndex() {
            return stepIndex;
        }

        public String serializedName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
