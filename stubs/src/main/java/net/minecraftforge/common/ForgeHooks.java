// Stand-in for Forge's ForgeHooks.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public class ForgeHooks {
    public static InteractionResult onPlaceItemIntoWorld(UseOnContext context) {
        ItemStack stack = context.m_43722_();
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        // Forge also lets a block through when adventure-mode place tags allow it; this stub does
        // not.
        if (player != null && !player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        }
        int size = stack.m_41613_();
        // Only these two positions are checked; Forge captures every block the item changes.
        BlockPos[] positions = {context.m_8083_(), context.m_8083_().m_121945_(context.m_43719_())};
        BlockState[] before = {level.m_8055_(positions[0]), level.m_8055_(positions[1])};
        InteractionResult result = stack.m_41720_().m_6225_(context);
        if (player != null && player.m_150110_().f_35937_) {
            stack.m_41764_(size);
        }
        if (result.m_19077_()) {
            for (int i = 0; i < positions.length; i++) {
                BlockState placed = level.m_8055_(positions[i]);
                if (placed != before[i] && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, positions[i], placed, player))) {
                    level.m_7731_(positions[i], before[i], 3);
                    stack.m_41764_(size);
                    return InteractionResult.FAIL;
                }
            }
        }
        return result;
    }
}
