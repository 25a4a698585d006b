// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    @Nullable
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    public static Block m_49814_(@Nullable Item item) {
        return item instanceof BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_;
    }

    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction dir) {
        return level.m_8055_(pos).m_60659_(level, pos, dir, SupportType.CENTER);
    }

    public static boolean m_49936_(BlockGetter level, BlockPos pos) {
        return level.m_8055_(pos).m_60659_(level, pos, Direction.UP, SupportType.RIGID);
    }

    public static void m_49908_(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (newState != oldState) {
            if (newState.m_60795_()) {
                if (!level.m_5776_()) {
                    level.m_7740_(pos, (flags & 32) == 0, null, recursionLeft);
                }
            } else {
                level.m_6933_(pos, newState, flags & -33, recursionLeft);
            }
        }
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The stack is copied into level.drops. Minecraft instead spawns an item entity near the
        // position, and only when the block-drops game rule is on.
        if (!level.f_46443_ && !stack.m_41619_()) {
            level.drops.add(stack.m_41777_());
        }
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be) {
        m_49881_(state, level, pos, be, null, ItemStack.f_41583_);
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) {
        // Only one of the block's own item drops, or nothing when that item is air. Minecraft
        // rolls the block's loot table with the tool and entity, and this ignores the entity.
        if (level instanceof ServerLevel serverLevel) {
            Item item = state.m_60734_().m_5456_();
            if (item != Items.f_41852_) {
                m_49840_(level, pos, new ItemStack(item, 1));
            }
            state.m_222967_(serverLevel, pos, tool, true);
        }
    }

    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // The amount is added to level.experience. Minecraft spawns experience orbs, and only when
        // the block-drops game rule is on.
        if (amount > 0) {
            level.experience += amount;
        }
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public boolean m_6724_(BlockState state) {
        return f_60445_;
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) {
        m_49881_(state, level, pos, be, player, tool);
    }

    public void m_6786_(LevelAccessor level, BlockPos pos, BlockState state) {
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    @Override
    public Item m_5456_() {
        return Item.f_41373_.getOrDefault(this, Items.f_41852_);
    }

    public String m_7705_() {
        if (descriptionId == null) {
            ResourceLocation key = Registry.f_122824_.m_7981_(this);
            descriptionId = key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public SoundType m_49962_(BlockState state) {
        return f_60446_;
    }

    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, @Nullable Entity entity) {
        return m_49962_(state);
    }

    public boolean shouldCheckWeakPower(BlockState state, LevelReader level, BlockPos pos, Direction side) {
        return state.m_60796_(level, pos);
    }

    public int getExpDrop(BlockState state, LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
        return 0;
    }

    public boolean getWeakChanges(BlockState state, LevelReader level, BlockPos pos) {
        return false;
    }

    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
    }

    @Override
    public String toString() {
        ResourceLocation key = Registry.f_122824_.m_7981_(this);
        return "Block{" + (key == null ? getClass().getSimpleName() : key) + "}";
    }
}
