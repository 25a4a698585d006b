// Stand-in for Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public interface CollisionGetter extends BlockGetter {
    /**
     * This always returns true, whatever the arguments. Minecraft tests the state's collision
     * shape at the position against entities.
     */
    default boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        return true;
    }
}
