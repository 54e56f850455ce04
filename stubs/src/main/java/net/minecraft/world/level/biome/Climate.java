// Stand-in for Minecraft 1.20.1 (net.minecraft): the climate parameters that choose a biome.
package net.minecraft.world.level.biome;

public class Climate {
    public static long quantizeCoord(float coord) {
        return (long) (coord * 10000.0F);
    }

    public record Parameter(long min, long max) {
        public Parameter {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
        }

        public static Parameter m_186820_(float value) {
            return m_186822_(value, value);
        }

        public static Parameter m_186822_(float min, float max) {
            if (min > max) {
                throw new IllegalArgumentException("min > max: " + min + " " + max);
            }
            return new Parameter(quantizeCoord(min), quantizeCoord(max));
        }

        public long distance(long value) {
            long above = value - max;
            long below = min - value;
            return above > 0 ? above : Math.max(below, 0);
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
            Parameter depth, Parameter weirdness, long offset) {
        /**
         * Takes the six coordinates directly, where Minecraft's fitness takes a target point; the
         * sum of squares is formed the same way.
         */
        public long fitness(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
            return square(this.temperature.distance(temperature)) + square(this.humidity.distance(humidity))
                    + square(this.continentalness.distance(continentalness)) + square(this.erosion.distance(erosion))
                    + square(this.depth.distance(depth)) + square(this.weirdness.distance(weirdness)) + square(offset);
        }

        private static long square(long value) {
            return value * value;
        }
    }
}
