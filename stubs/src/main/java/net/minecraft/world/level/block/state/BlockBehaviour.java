// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SupportType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;
    protected final boolean f_60443_;
    protected final boolean f_60445_;
    protected final boolean f_60438_;
    protected final SoundType f_60446_;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60438_ = properties.dynamicShape;
        this.f_60446_ = properties.soundType;
    }

    public void m_7742_(BlockState state, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
    }

    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return properties.replaceable && (context.m_43722_().m_41619_() || context.m_43722_().m_41720_() != state.m_60734_().m_5456_());
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && (!state.m_60713_(newState.m_60734_()) || !newState.m_155947_())) {
            level.m_46747_(pos);
        }
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        return false;
    }

    public boolean m_7899_(BlockState state) {
        return false;
    }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return 0;
    }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction dir) {
        return 0;
    }

    public boolean m_7278_(BlockState state) {
        return false;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // This stub passes the caller's collision context through to the outline shape, unlike
        // Minecraft, which calls the shape with an empty context, so a block whose shape depends
        // on the context can collide differently here.
        return f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
    }

    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isRandomlyTicking;
        boolean dynamicShape;
        boolean isAir;
        boolean replaceable;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        BlockBehaviour.StatePredicate isRedstoneConductor;

        protected Properties() {
        }

        public static BlockBehaviour.Properties of() {
            return new BlockBehaviour.Properties();
        }

        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            BlockBehaviour.Properties from = block.properties;
            BlockBehaviour.Properties copy = new BlockBehaviour.Properties();
            copy.hasCollision = from.hasCollision;
            copy.canOcclude = from.canOcclude;
            copy.isRandomlyTicking = from.isRandomlyTicking;
            copy.dynamicShape = from.dynamicShape;
            copy.isAir = from.isAir;
            copy.replaceable = from.replaceable;
            copy.destroyTime = from.destroyTime;
            copy.explosionResistance = from.explosionResistance;
            copy.soundType = from.soundType;
            copy.isRedstoneConductor = from.isRedstoneConductor;
            return copy;
        }

        public BlockBehaviour.Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public BlockBehaviour.Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public BlockBehaviour.Properties air() {
            this.isAir = true;
            return this;
        }

        public BlockBehaviour.Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public BlockBehaviour.Properties m_60966_() {
            return m_60978_(0.0F);
        }

        public BlockBehaviour.Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public BlockBehaviour.Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate predicate) {
            this.isRedstoneConductor = predicate;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected BlockState asState() {
            return (BlockState) this;
        }

        public Block m_60734_() {
            return f_61112_;
        }

        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        public boolean m_60795_() {
            return f_61112_.properties.isAir;
        }

        public boolean m_155947_() {
            return f_61112_ instanceof EntityBlock;
        }

        public boolean m_60815_() {
            return f_61112_.properties.canOcclude;
        }

        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
            return m_60651_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return f_61112_.m_5940_(asState(), level, pos, context);
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return m_60742_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return f_61112_.m_5939_(asState(), level, pos, context);
        }

        public boolean m_60838_(BlockGetter level, BlockPos pos) {
            return m_60812_(level, pos).isFullBlock();
        }

        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction dir) {
            return m_60659_(level, pos, dir, SupportType.FULL);
        }

        public boolean m_60659_(BlockGetter level, BlockPos pos, Direction dir, SupportType type) {
            return type.m_5588_(asState(), level, pos, dir);
        }

        public boolean m_60796_(BlockGetter level, BlockPos pos) {
            BlockBehaviour.StatePredicate conductor = f_61112_.properties.isRedstoneConductor;
            return conductor != null ? conductor.m_61035_(asState(), level, pos) : m_60838_(level, pos);
        }

        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return m_60815_() && m_60808_(level, pos).isFullBlock();
        }

        public boolean m_60803_() {
            return f_61112_.m_7899_(asState());
        }

        public int m_60746_(BlockGetter level, BlockPos pos, Direction dir) {
            return f_61112_.m_6378_(asState(), level, pos, dir);
        }

        public int m_60775_(BlockGetter level, BlockPos pos, Direction dir) {
            return f_61112_.m_6376_(asState(), level, pos, dir);
        }

        public boolean m_60807_() {
            return f_61112_.m_7278_(asState());
        }

        public int m_60674_(Level level, BlockPos pos) {
            return f_61112_.m_6782_(asState(), level, pos);
        }

        public boolean m_60823_() {
            return f_61112_.m_6724_(asState());
        }

        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213897_(asState(), level, pos, random);
        }

        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213898_(asState(), level, pos, random);
        }

        public void m_60686_(Level level, BlockPos pos, Player player) {
            f_61112_.m_6256_(asState(), level, pos, player);
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        public boolean m_60629_(BlockPlaceContext context) {
            return f_61112_.m_6864_(asState(), context);
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return f_61112_.m_7898_(asState(), level, pos);
        }

        public BlockState m_60728_(Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(asState(), dir, neighborState, level, pos, neighborPos);
        }

        public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
            f_61112_.m_6861_(asState(), level, pos, block, fromPos, isMoving);
        }

        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
            f_61112_.m_6807_(asState(), level, pos, oldState, isMoving);
        }

        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
            f_61112_.m_6810_(asState(), level, pos, newState, isMoving);
        }

        public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
            f_61112_.m_213646_(asState(), level, pos, tool, dropExperience);
        }

        public BlockState m_60717_(Rotation rotation) {
            return f_61112_.m_6843_(asState(), rotation);
        }

        public final void m_60705_(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
            for (Direction dir : new Direction[]{Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP}) {
                BlockPos neighborPos = pos.m_121945_(dir);
                BlockState neighborState = level.m_8055_(neighborPos);
                BlockState updated = neighborState.m_60728_(dir.m_122424_(), asState(), level, neighborPos, pos);
                Block.m_49908_(neighborState, updated, level, neighborPos, flags, recursionLeft);
            }
        }

        public void m_60762_(LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
            f_61112_.m_7742_(asState(), level, pos, flags, recursionLeft);
        }
    }
}
