// Stand-in for Minecraft 1.20.1 (net.minecraft): a biome: climate, colours, mob spawns and features (worldgen/biome registry entry).
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;

public class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;

    private Biome(BiomeBuilder builder) {
        this.hasPrecipitation = builder.hasPrecipitation;
        this.temperature = builder.temperature;
        this.downfall = builder.downfall;
        this.specialEffects = builder.specialEffects;
        this.generationSettings = builder.generationSettings;
        this.mobSettings = builder.mobSpawnSettings;
    }

    /**
     * Builds the datapack-style JSON by hand, where Minecraft encodes a biome through its codec.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("downfall", downfall);
        json.add("effects", specialEffects.toJson());
        json.addProperty("has_precipitation", hasPrecipitation);
        json.addProperty("temperature", temperature);
        generationSettings.writeTo(json);
        mobSettings.writeTo(json);
        return json;
    }

    public static class BiomeBuilder {
        private Boolean hasPrecipitation;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder m_47609_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder m_47611_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects effects) {
            this.specialEffects = effects;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings settings) {
            this.mobSpawnSettings = settings;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings settings) {
            this.generationSettings = settings;
            return this;
        }

        public Biome m_47592_() {
            if (hasPrecipitation == null || temperature == null || downfall == null || specialEffects == null
                    || mobSpawnSettings == null || generationSettings == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome\n" + this);
            }
            return new Biome(this);
        }

        @Override
        public String toString() {
            return "BiomeBuilder{hasPrecipitation=" + hasPrecipitation + ", temperature=" + temperature + ", downfall="
                    + downfall + ", specialEffects=" + specialEffects + ", mobSpawnSettings=" + mobSpawnSettings
                    + ", generationSettings=" + generationSettings + "}";
        }
    }
}
