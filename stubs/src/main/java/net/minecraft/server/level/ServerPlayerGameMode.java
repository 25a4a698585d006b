// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9246_;
    protected ServerLevel f_9245_;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9246_ = player;
        this.f_9245_ = player.m_9236_();
    }

    public GameType m_9290_() {
        return gameModeForPlayer;
    }

    public boolean m_143473_(GameType mode) {
        boolean changed = mode != gameModeForPlayer;
        gameModeForPlayer = mode;
        mode.m_46398_(f_9246_.m_150110_());
        return changed;
    }

    public boolean m_9295_() {
        return gameModeForPlayer.m_46408_();
    }

    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        if (gameModeForPlayer == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        // Forge runs the stack's onItemUseFirst before the block is used; that step is absent
        // here.
        UseOnContext context = new UseOnContext(player, hand, hit);
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        boolean bypass = player.m_6144_() && holding;
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !bypass)) {
            InteractionResult result = state.m_60664_(level, player, hand, hit);
            if (result.m_19077_()) {
                return result;
            }
        }
        if (event.getUseItem() == Event.Result.ALLOW || (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY)) {
            int count = stack.m_41613_();
            InteractionResult result = ForgeHooks.onPlaceItemIntoWorld(context);
            if (m_9295_()) {
                stack.m_41764_(count);
            }
            return result;
        }
        return InteractionResult.PASS;
    }

    /**
     * Breaks the block as soon as the left-click event allows, with no digging progress; in
     * Minecraft a survival block breaks only when digging completes, unless it breaks instantly.
     */
    public boolean hitBlock(BlockPos pos, Direction face) {
        PlayerInteractEvent.LeftClickBlock event = new PlayerInteractEvent.LeftClickBlock(f_9246_, pos, face);
        if (MinecraftForge.EVENT_BUS.post(event) || (!m_9295_() && event.getResult() == Event.Result.DENY)) {
            return false;
        }
        BlockState state = f_9245_.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (!m_9295_() && event.getUseBlock() != Event.Result.DENY) {
            state.m_60686_(f_9245_, pos, f_9246_);
        }
        return m_9280_(pos);
    }

    public boolean m_9280_(BlockPos pos) {
        BlockState state = f_9245_.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        Block block = state.m_60734_();
        BlockEntity be = f_9245_.m_7702_(pos);
        // Experience comes straight from getExpDrop; Forge's destroyBlock takes it from a posted
        // BreakEvent, whose cancellation stops the break, and that event is not posted here.
        int exp = m_9295_() ? 0 : block.getExpDrop(state, f_9245_, f_9245_.f_46441_, pos, 0, 0);
        block.m_5707_(f_9245_, pos, state, f_9246_);
        boolean removed = f_9245_.m_7731_(pos, Level.air(), 3);
        if (removed) {
            block.m_6786_(f_9245_, pos, state);
        }
        if (m_9295_()) {
            return true;
        }
        ItemStack tool = f_9246_.m_21205_().m_41777_();
        if (removed) {
            block.m_6240_(f_9245_, f_9246_, pos, state, be, tool);
        }
        if (removed && exp > 0) {
            block.m_49805_(f_9245_, pos, exp);
        }
        return true;
    }
}
