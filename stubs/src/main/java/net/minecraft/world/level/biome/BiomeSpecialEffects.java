// Stand-in for Minecraft 1.20.1 (net.minecraft): a biome's colours and ambience.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;

import java.util.Optional;
import java.util.OptionalInt;

public class BiomeSpecialEffects {
    private final int fogColor;
    private final int waterColor;
    private final int waterFogColor;
    private final int skyColor;
    private final OptionalInt foliageColorOverride;
    private final OptionalInt grassColorOverride;
    private final Optional<AmbientMoodSettings> ambientMoodSettings;

    private BiomeSpecialEffects(Builder builder) {
        this.fogColor = builder.fogColor.orElseThrow(() -> new IllegalStateException("Missing 'fog' color."));
        this.waterColor = builder.waterColor.orElseThrow(() -> new IllegalStateException("Missing 'water' color."));
        this.waterFogColor = builder.waterFogColor.orElseThrow(() -> new IllegalStateException("Missing 'water fog' color."));
        this.skyColor = builder.skyColor.orElseThrow(() -> new IllegalStateException("Missing 'sky' color."));
        this.foliageColorOverride = builder.foliageColorOverride;
        this.grassColorOverride = builder.grassColorOverride;
        this.ambientMoodSettings = builder.ambientMoodSettings;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("fog_color", fogColor);
        foliageColorOverride.ifPresent(color -> json.addProperty("foliage_color", color));
        grassColorOverride.ifPresent(color -> json.addProperty("grass_color", color));
        ambientMoodSettings.ifPresent(mood -> json.add("mood_sound", mood.toJson()));
        json.addProperty("sky_color", skyColor);
        json.addProperty("water_color", waterColor);
        json.addProperty("water_fog_color", waterFogColor);
        return json;
    }

    /**
     * Only these seven settings exist here; Minecraft's builder also takes ambient particles, loop
     * and additions sounds, background music and a grass colour modifier, none of which this stub
     * can record or write.
     */
    public static class Builder {
        private OptionalInt fogColor = OptionalInt.empty();
        private OptionalInt waterColor = OptionalInt.empty();
        private OptionalInt waterFogColor = OptionalInt.empty();
        private OptionalInt skyColor = OptionalInt.empty();
        private OptionalInt foliageColorOverride = OptionalInt.empty();
        private OptionalInt grassColorOverride = OptionalInt.empty();
        private Optional<AmbientMoodSettings> ambientMoodSettings = Optional.empty();

        public Builder m_48019_(int color) {
            this.fogColor = OptionalInt.of(color);
            return this;
        }

        public Builder m_48034_(int color) {
            this.waterColor = OptionalInt.of(color);
            return this;
        }

        public Builder m_48037_(int color) {
            this.waterFogColor = OptionalInt.of(color);
            return this;
        }

        public Builder m_48040_(int color) {
            this.skyColor = OptionalInt.of(color);
            return this;
        }

        public Builder m_48043_(int color) {
            this.foliageColorOverride = OptionalInt.of(color);
            return this;
        }

        public Builder m_48045_(int color) {
            this.grassColorOverride = OptionalInt.of(color);
            return this;
        }

        public Builder m_48027_(AmbientMoodSettings settings) {
            this.ambientMoodSettings = Optional.of(settings);
            return this;
        }

        public BiomeSpecialEffects m_48018_() {
            return new BiomeSpecialEffects(this);
        }
    }
}
