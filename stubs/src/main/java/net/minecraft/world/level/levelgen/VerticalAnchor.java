// Stand-in for Minecraft's VerticalAnchor.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    static VerticalAnchor m_158922_(int y) {
        return new Absolute(y);
    }

    /**
     * This only holds the number, while Minecraft's anchor also resolves it to a height.
     */
    record Absolute(int y) implements VerticalAnchor {
    }
}
