/*
 * Places this item's block on the face a player uses it on and then takes one item from the stack,
 * following the same steps as BlockItem's m_40576_ but without its m_45752_ check or its placement
 * trigger. m_6225_ builds a BlockPlaceContext, gets a state from getPlacementState, writes it to
 * the level, lets the placed block run m_6402_, and returns a result that depends on f_46443_.
 */
package dramelor.extendedredstonepower.common.items;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemDust extends Item {

    private final Block block;

    public ItemDust(Block block, Item.Properties builder) {
        super(builder);
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        // getPlacementState runs only when m_7059_ is true; a false m_7059_ or a null state ends
        // the use with FAIL before the level is touched.
        BlockState blockstate = placeContext.m_7059_() ? this.getPlacementState(placeContext) : null;
        if (blockstate == null) {
            return InteractionResult.FAIL;
        }

        Level world = placeContext.m_43725_();
        BlockPos pos = placeContext.m_8083_();
        Player player = placeContext.m_43723_();
        ItemStack stack = placeContext.m_43722_();
        // Uses the same flag value, 11, that BlockItem's m_7429_ passes; a false return means
        // nothing was written, so FAIL is returned and the stack is left whole.
        if (!world.m_7731_(pos, blockstate, 11)) {
            return InteractionResult.FAIL;
        }

        BlockState placedState = world.m_8055_(pos);
        // The state is read back because the position may not hold this block after the write;
        // m_6402_ runs only when it does.
        if (placedState.m_60713_(blockstate.m_60734_())) {
            placedState.m_60734_().m_6402_(world, pos, placedState, player, stack);
        }

        // With no player the item is always consumed; with a player, only when the f_35937_
        // ability flag is false.
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResult.m_19078_(world.f_46443_);
    }

    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState blockstate = this.block.m_5573_(context);
        // Gives null either when the block offers no state for this context or when m_60710_
        // rejects that state at the target position.
        return blockstate != null && blockstate.m_60710_(context.m_43725_(), context.m_8083_()) ? blockstate : null;
    }
}
