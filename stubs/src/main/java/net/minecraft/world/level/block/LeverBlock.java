// Stand-in for Minecraft's LeverBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Minecraft's powered lever gives off redstone particles. This class inherits Block's empty
 * display-tick method, so none appear.
 */
public class LeverBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final BooleanProperty f_54622_ = BlockStateProperties.f_61448_;

    public LeverBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(f_54622_, false).m_61124_(f_53179_, AttachFace.WALL));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.m_61143_(f_54117_);
        boolean alongX = facing.m_122434_() == Direction.Axis.X;
        return switch (state.m_61143_(f_53179_)) {
            case FLOOR -> alongX ? m_49796_(4, 0, 5, 12, 6, 11) : m_49796_(5, 0, 4, 11, 6, 12);
            case CEILING -> alongX ? m_49796_(4, 10, 5, 12, 16, 11) : m_49796_(5, 10, 4, 11, 16, 12);
            default -> switch (facing) {
                case SOUTH -> m_49796_(5, 4, 0, 11, 12, 6);
                case WEST -> m_49796_(10, 4, 5, 16, 12, 11);
                case EAST -> m_49796_(0, 4, 5, 6, 12, 11);
                default -> m_49796_(5, 4, 10, 11, 12, 16);
            };
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client just returns SUCCESS, without the particle Minecraft's lever shows when
        // switched on.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockState pulled = m_54676_(state, level, pos);
        // Unlike Minecraft, no game event follows the sound.
        level.m_5594_(null, pos, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.3F, pulled.m_61143_(f_54622_) ? 0.6F : 0.5F);
        return InteractionResult.CONSUME;
    }

    public BlockState m_54676_(BlockState state, Level level, BlockPos pos) {
        state = state.m_61122_(f_54622_);
        level.m_7731_(pos, state, 3);
        updateNeighbours(state, level, pos);
        return state;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!isMoving && !state.m_60713_(newState.m_60734_())) {
            if (state.m_61143_(f_54622_)) {
                updateNeighbours(state, level, pos);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_54622_) ? 15 : 0;
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return state.m_61143_(f_54622_) && m_53200_(state) == dir ? 15 : 0;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_121945_(m_53200_(state).m_122424_()), this);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53179_, f_54117_, f_54622_);
    }
}
