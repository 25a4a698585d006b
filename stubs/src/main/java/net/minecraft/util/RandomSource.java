// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        return new JavaRandomSource(seed);
    }

    int m_188503_(int bound);

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    final class JavaRandomSource implements RandomSource {
        private final Random random;

        JavaRandomSource(long seed) {
            this.random = new Random(seed);
        }

        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        public boolean m_188499_() {
            return random.nextBoolean();
        }

        public float m_188501_() {
            return random.nextFloat();
        }

        public double m_188500_() {
            return random.nextDouble();
        }
    }
}
