/*
 * Places this mod's minecart entity when the item is used on a block. It rejects blocks outside
 * one block tag, centres the cart on the block, lifts it half a block for some rail shapes, and
 * consumes one item.
 */
package dramelor.extendedredstonepower.common.items;

import net.minecraft.block.AbstractRailBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.MinecartItem;
import net.minecraft.state.properties.RailShape;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dramelor.extendedredstonepower.common.entity.EntityRedstoneMinecart;

public class ItemRedstoneMinecart extends MinecartItem {
    public ItemRedstoneMinecart(AbstractMinecartEntity.Type type, Item.Properties build) {
        super(type, build);
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos blockPos = context.func_195995_a();
        BlockState blockState = world.func_180495_p(blockPos);
        // Use fails before anything else happens if the clicked block's state is not in the tag
        // checked here.
        if (!blockState.func_235714_a_(BlockTags.field_203437_y)) {
            return ActionResultType.FAIL;
        } else {
            ItemStack itemStack = context.func_195996_i();
            // The cart is built and added only when world.field_72995_K is false, but the stack
            // still shrinks in both cases.
            if (!world.field_72995_K) {
                // Non-rail blocks that pass the tag check fall back to NORTH_SOUTH, so they get
                // the flat offset.
                RailShape railShape = blockState.func_177230_c() instanceof AbstractRailBlock ? ((AbstractRailBlock) blockState.func_177230_c()).getRailDirection(blockState, world, blockPos, null) : RailShape.NORTH_SOUTH;
                double yOffset = 0.0D;
                // Shapes for which func_208092_c holds add half a block to the spawn height.
                if (railShape.func_208092_c()) {
                    yOffset = 0.5D;
                }

                // For a block at (10, 64, -3), the cart spawns at (10.5, 64.0625, -2.5), or at y
                // 64.5625 with the extra offset.
                EntityRedstoneMinecart minecart = new EntityRedstoneMinecart(world, (double) blockPos.func_177958_n() + 0.5D, (double) blockPos.func_177956_o() + 0.0625D + yOffset, (double) blockPos.func_177952_p() + 0.5D);
                if (itemStack.func_82837_s()) {
                    minecart.func_200203_b(itemStack.func_200301_q());
                }

                world.func_217376_c(minecart);
            }

            // One item is taken only after the tag check has passed.
            itemStack.func_190918_g(1);
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }
    }
}
