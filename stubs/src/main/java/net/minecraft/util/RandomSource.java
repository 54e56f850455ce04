// Stand-in for Minecraft 1.20.1 (net.minecraft): a seedable source of random numbers.
package net.minecraft.util;

import java.util.Random;

/**
 * Only three draws exist here; vanilla also offers longs, booleans, Gaussians and forking.
 */
public interface RandomSource {
    static RandomSource m_216327_() {
        return new SeededRandom(new Random().nextLong());
    }

    int m_188503_(int bound);

    double m_188500_();

    float m_188501_();

    final class SeededRandom implements RandomSource {
        private final Random random;

        public SeededRandom(long seed) {
            this.random = new Random(seed);
        }

        @Override
        public int m_188503_(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            return random.nextInt(bound);
        }

        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public float m_188501_() { return random.nextFloat(); }
    }
}
