/*
 * Handles Forge events for the mod's mixed-colour redstone blocks. The debug overlay reads a
 * packed power value per colour channel. Left clicks on a wire-and-slab half block turn it back
 * into a plain slab or into full mixed wire. Right clicks swap held items for the mod's versions,
 * convert clicked blocks when dust is held, upgrade levers and merge wire with slabs. Most
 * right-click paths finish in the private replace helper, which sets the block, plays a sound,
 * takes the item and cancels the event. The code shares static state with the block classes: each
 * class's replace flag, and BlockMixedWire.savedPower, which is set before replace and cleared
 * inside it.
 */
package dramelor.extendedredstonepower.core.util;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.common.blocks.BlockDoubleLever;
import dramelor.extendedredstonepower.common.blocks.BlockMixedBlock;
import dramelor.extendedredstonepower.common.blocks.BlockMixedDiode;
import dramelor.extendedredstonepower.common.blocks.BlockMixedTorch;
import dramelor.extendedredstonepower.common.blocks.BlockMixedWire;
import dramelor.extendedredstonepower.common.blocks.BlockMixedWireHalf;
import dramelor.extendedredstonepower.core.config.Config;
import dramelor.extendedredstonepower.core.init.BlockInit;
import dramelor.extendedredstonepower.core.init.ItemInit;

public class Events
{
    public void keyMapping(RegisterKeyMappingsEvent event)
    {
    }

    /**
     * Adds red, green and blue power lines to the right side of the debug screen for whatever the
     * client's hit result points at. The lines are only added for a BlockEntityPower or for one of
     * the block constants checked below.
     */
    @SubscribeEvent
    public void onDebugOverlay(CustomizeGuiOverlayEvent.DebugText event)
    {
        if (Minecraft.m_91087_().f_91064_ != null)
        {
            Vec3 vec = Minecraft.m_91087_().f_91077_.m_82450_();
            // A block hit gives the exact block position. Any other hit gives the block that
            // contains the hit point.
            BlockPos pos = Minecraft.m_91087_().f_91077_ instanceof BlockHitResult hit ? hit.m_82425_() : new BlockPos(vec);
            Level world = Minecraft.m_91087_().f_91073_;
            BlockEntity tile = world.m_7702_(pos);
            if (tile instanceof BlockEntityPower)
            {
                BlockEntityPower tilepower = (BlockEntityPower) tile;
                int pow = tilepower.getPower();
                // The power int packs three 4-bit levels (red in bits 0-3, green in 4-7, blue in
                // 8-11) and a presence flag per channel (0x1000, 0x2000, 0x4000). Example: 0x3025
                // shows red 5, green 2 and blue "-", because bit 0x4000 is clear.
                event.getRight().add("power_red: " + ((pow & 0x1000) > 0 ? pow & 0xf : "-"));
                event.getRight().add("power_green: " + ((pow & 0x2000) > 0 ? (pow & 0xf0) >> 4 : "-"));
                event.getRight().add("power_blue: " + ((pow & 0x4000) > 0 ? (pow & 0xf00) >> 8 : "-"));
            }
            else
            {
                BlockState state = world.m_8055_(pos);
                // A value of -1 means no known block matched, so nothing is printed. Only the
                // three branches below replace it.
                int power = -1;
                if (state.m_60713_(Blocks.f_50088_))
                {
                    power = state.m_61143_(RedStoneWireBlock.f_55500_);
                }
                else if (state.m_60713_(Blocks.f_50174_) || state.m_60713_(Blocks.f_50123_))
                {
                    // These block states carry only an on/off property, so they read as 15 or 0.
                    power = state.m_61143_(RedstoneTorchBlock.f_55674_) ? 15 : 0;
                }
                else if (state.m_60713_(Blocks.f_50146_))
                {
                    power = state.m_61143_(RepeaterBlock.f_52496_) ? 15 : 0;
                }

                if (power >= 0)
                {
                    // Blocks without channels report their level as red and leave the other two
                    // channels empty.
                    event.getRight().add("power_red: " + power);
                    event.getRight().add("power_green: -");
                    event.getRight().add("power_blue: -");
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerPlaceEvent(BlockEvent.EntityPlaceEvent event)
    {
    }

    /**
     * Decides which part of a BlockMixedWireHalf was left-clicked. Clicking the wire strips it
     * back to a slab. Creative players who click the slab of a top half get full mixed wire
     * instead. All other clicks on the block are cancelled unless skip was set.
     */
    @SubscribeEvent
    public void onLeftClickHandle(PlayerInteractEvent.LeftClickBlock event)
    {
        // The hit point comes from the client's current hit result, not from the event. Only its y
        // offset within the block is used.
        HitResult ray = Minecraft.m_91087_().f_91077_;
        Vec3 vec = ray.m_82450_();
        BlockPos pos = event.getPos();
        Level world = event.getLevel();
        Player player = event.getEntity();
        ItemStack heldItemStack = player.m_21205_();
        InteractionHand hand = event.getHand();
        boolean isCreative = player.m_150110_().f_35937_;

        BlockState clickedState = world.m_8055_(pos);
        Block clickedBlock = clickedState.m_60734_();
        if (clickedBlock instanceof BlockMixedWireHalf)
        {
            boolean blockIsTop = clickedState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;
            boolean hitWire = false;
            boolean hitSlab = false;
            // The y offset decides the part. A top-half block has its wire in the open range (0,
            // 0.5) and its slab in [0.5, 1]. A bottom-half block is the mirror image. Example:
            // offset 0.3 on a top half hits the wire. An offset above 1 sets skip, so the click
            // goes through without being cancelled.
            boolean skip = vec.f_82480_ - pos.m_123342_() > 1;

            //redstone check
            if (blockIsTop && vec.f_82480_ - pos.m_123342_() > 0 && vec.f_82480_ - pos.m_123342_() < 0.5)
            {
                hitWire = true;
            }

            if (!blockIsTop && vec.f_82480_ - pos.m_123342_() > 0.5 && vec.f_82480_ - pos.m_123342_() < 1)
            {
                hitWire = true;
            }

            //slab check
            if (blockIsTop && vec.f_82480_ - pos.m_123342_() >= 0.5 && vec.f_82480_ - pos.m_123342_() <= 1)
            {
                hitSlab = true;
            }

            if (!blockIsTop && vec.f_82480_ - pos.m_123342_() >= 0 && vec.f_82480_ - pos.m_123342_() <= 0.5)
            {
                hitSlab = true;
            }

            //clicked wire: turn back into a plain slab
            if (hitWire)
            {
                // With no matching slab nothing is changed, but skip is still false, so the click
                // is cancelled anyway.
                Block slabblock = BlockInit.getCorrectSlab((BlockMixedWireHalf) clickedBlock);
                if (slabblock != null)
                {
                    // The placement state comes from a context aimed at the block below with face
                    // UP. Its slab type is then forced to match the half that was clicked.
                    BlockState slabstate = slabblock.m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                    if (clickedState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP)
                    {
                        slabstate = slabstate.m_61124_(SlabBlock.f_56353_, SlabType.TOP);
                    }
                    else if (clickedState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.BOTTOM)
                    {
                        slabstate = slabstate.m_61124_(SlabBlock.f_56353_, SlabType.BOTTOM);
                    }

                    // Only the server changes the world. Survival players get the wire drop
                    // through dropResource, which also reads the old block entity, so it must run
                    // before the block is replaced.
                    if (!world.f_46443_)
                    {
                        if (!isCreative)
                        {
                            BlockEntity tile = world.m_7702_(pos);
                            if (tile instanceof BlockEntityPower)
                            {
                                ((BlockMixedWireHalf) clickedBlock).dropResource(slabstate, world, pos, (BlockEntityPower) tile);
                            }
                        }

                        // Flag 3 both updates neighbours and sends the change to clients.
                        world.m_7731_(pos, slabstate, 3);
                    }

                    // This is read back on both sides. The criteria trigger only fires for a
                    // ServerPlayer whose position now holds a slab.
                    BlockState placedState = world.m_8055_(pos);
                    Block placedBlock = placedState.m_60734_();

                    if (placedBlock instanceof SlabBlock && player instanceof ServerPlayer)
                    {
                        CriteriaTriggers.f_10591_.m_59469_((ServerPlayer) player, pos, heldItemStack);
                    }

                    SoundType soundtype = placedState.getSoundType(world, pos, player);
                    // Volume is (v + 1) / 2 and pitch is scaled by 0.8. Example: volume 1.0 and
                    // pitch 1.0 play at 1.0 and 0.8.
                    world.m_5594_(player, pos, soundtype.m_56775_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
                }

                //clicked slab
            }
            else if (hitSlab)
            {
                // Only creative players clicking the slab of a top half get full wire. Any other
                // slab click sets skip.
                if (isCreative && blockIsTop)
                {
                    if (!world.f_46443_)
                    {
                        Block wireblock = BlockInit.mixedWire.get();
                        BlockState wirestate = wireblock.m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                        // The four side connections are copied from the half block, so the new
                        // wire keeps its shape.
                        wirestate = wirestate.m_61124_(BlockMixedWire.WEST, clickedState.m_61143_(BlockMixedWireHalf.WEST));
                        wirestate = wirestate.m_61124_(BlockMixedWire.EAST, clickedState.m_61143_(BlockMixedWireHalf.EAST));
                        wirestate = wirestate.m_61124_(BlockMixedWire.NORTH, clickedState.m_61143_(BlockMixedWireHalf.NORTH));
                        wirestate = wirestate.m_61124_(BlockMixedWire.SOUTH, clickedState.m_61143_(BlockMixedWireHalf.SOUTH));

                        int power = 0;

                        // Power is read before setBlock because the replacement creates a new
                        // block entity. It is then written back into that new entity.
                        BlockEntity tile = world.m_7702_(pos);
                        if (tile instanceof BlockEntityPower)
                        {
                            power = ((BlockEntityPower) tile).getPower();
                        }

                        world.m_7731_(pos, wirestate, 3);

                        tile = world.m_7702_(pos);
                        if (tile instanceof BlockEntityPower)
                        {
                            ((BlockEntityPower) tile).setPower(power);
                        }
                    }

                    // This runs on client and server alike. It refreshes the wire itself, then the
                    // power of the blocks above and below each horizontal neighbour, which may be
                    // wire on another level.
                    BlockState blockstate = world.m_8055_(pos);
                    Block block = blockstate.m_60734_();
                    if (blockstate.m_60713_(BlockInit.mixedWire.get()))
                    {
                        ((BlockMixedWire) block).updateAfterEventChange(world, blockstate, pos);
                        for (Direction dir : Direction.Plane.HORIZONTAL)
                        {
                            BlockPos blockpos = pos.m_121945_(dir);

                            ((BlockMixedWire) block).updatePowerStrength(world, blockpos.m_7495_(), blockstate);
                            ((BlockMixedWire) block).updatePowerStrength(world, blockpos.m_7494_(), blockstate);
                        }
                    }

                    SoundType soundtype = blockstate.getSoundType(world, pos, player);
                    world.m_5594_(player, pos, soundtype.m_56775_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
                }
                else
                {
                    skip = true;
                }
            }

            // Cancelling with DENY and SUCCESS keeps the normal block-breaking action from
            // running.
            if (!skip)
            {
                event.setCanceled(true);
                event.setUseItem(Event.Result.DENY);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }


    /**
     * Handles right clicks in separate sections that run in order. Cancelling the event in one
     * section does not stop the later sections, so one click can pass through several of them.
     */
    @SubscribeEvent
    public void onRedstoneHandle(PlayerInteractEvent.RightClickBlock event)
    {
        BlockHitResult ray = event.getHitVec();
        Vec3 vec = ray.m_82450_();
        BlockPos pos = event.getPos();
        Level world = event.getLevel();
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack heldItemStack = player.m_21205_();
        BlockState clickedState = world.m_8055_(pos);
        Block clickedBlock = clickedState.m_60734_();
        // True for the mod's green or blue dust. Items.f_42451_ is checked separately where it
        // matters.
        boolean heldItemDust = heldItemStack.m_41720_().equals(ItemInit.greenstoneDust.get()) || heldItemStack.m_41720_().equals(ItemInit.bluestoneDust.get());
        // Uses the block tied to the held item through Block.m_49814_, so any slab item counts.
        boolean heldSlab = Block.m_49814_(heldItemStack.m_41720_()) instanceof SlabBlock;
        Item heldItem = heldItemStack.m_41720_();

        boolean isCreative = player.m_150110_().f_35937_;

        if (clickedBlock instanceof BlockMixedWireHalf)
        {
            boolean blockIsTop = clickedState.m_61143_(BlockMixedWireHalf.HALF) == BlockMixedWireHalf.EnumHalfTypes.TOP;

            // A click on the wire part of a top half block blocks the held item's own use.
            if (blockIsTop && vec.f_82480_ - pos.m_123342_() > 0 && vec.f_82480_ - pos.m_123342_() < 0.5)
            {
                event.setUseItem(Event.Result.DENY);
            }
        }

        //Handle item use instead of block use, unless a mixed block was clicked
        if (!(clickedBlock instanceof BlockMixedTorch) && !(clickedBlock instanceof BlockMixedDiode) && !(clickedBlock instanceof BlockMixedBlock) && !(clickedBlock instanceof BlockMixedWire))
        {
            // A non-null stack means the held item is to be placed as one of the mod's items
            // instead.
            ItemStack stack = null;

            if (heldItemStack.m_41720_().equals(Items.f_42451_))
            {
                // The operator ! binds only to the config value, so the swap happens when that
                // config value equals the key state. Example: config true with the key held swaps,
                // and config false with the key up also swaps.
                if (!Config.replace_redstone.get() ^ KeyBinding.REDSTONE_INVERT_KEY.m_90857_())
                {
                    // The new stack has the held count but is a separate ItemStack, so the held
                    // stack has to be shrunk by hand below.
                    stack = new ItemStack(ItemInit.redstoneDust.get(), heldItemStack.m_41613_());
                    // Sets the class-wide replace flag on the target block class before placement.
                    BlockMixedWire.replace = true;
                }
            }
            else if (heldItem.equals(Items.f_41978_))
            {
                if (!Config.replace_torch.get() ^ KeyBinding.REDSTONE_INVERT_KEY.m_90857_())
                {
                    stack = new ItemStack(ItemInit.redstoneTorch.get(), heldItemStack.m_41613_());
                    BlockMixedTorch.replace = true;
                }
            }
            else if (heldItem.equals(Items.f_42350_))
            {
                if (!Config.replace_repeater.get() ^ KeyBinding.REDSTONE_INVERT_KEY.m_90857_())
                {
                    stack = new ItemStack(ItemInit.redstoneRepeater.get(), heldItemStack.m_41613_());
                    BlockMixedDiode.replace = true;
                }
            }
            else if (heldItem.equals(Items.f_42351_))
            {
                if (!Config.replace_comparator.get() ^ KeyBinding.REDSTONE_INVERT_KEY.m_90857_())
                {
                    stack = new ItemStack(ItemInit.redstoneComparator.get(), heldItemStack.m_41613_());
                    BlockMixedDiode.replace = true;
                }
            }
            else if (heldItem.equals(Items.f_42153_))
            {
                if (!Config.replace_block.get() ^ KeyBinding.REDSTONE_INVERT_KEY.m_90857_())
                {
                    stack = new ItemStack(ItemInit.redstoneBlock.get(), heldItemStack.m_41613_());
                    BlockMixedBlock.replace = true;
                }
            }

            if (stack != null)
            {
                // The place hook is given a context built with the substitute stack but with the
                // event's real hit result.
                UseOnContext itemusecontext = new UseOnContext(world, player, hand, stack, ray);
                InteractionResult result = ForgeHooks.onPlaceItemIntoWorld(itemusecontext);

                // Only a CONSUME result costs one held item, and creative players pay nothing.
                if (result == InteractionResult.CONSUME)
                {
                    if (!isCreative)
                    {
                        heldItemStack.m_41774_(1);
                    }
                }

                // Any result other than FAIL takes over the click, so the held item's own use
                // never runs.
                if (result != InteractionResult.FAIL)
                {
                    event.setCancellationResult(result);
                    event.setCanceled(true);
                }
            }
        }

        // Dust held over one of the listed block constants converts that block into its mixed
        // version in place. The cost in dust depends on the block.
        if (heldItemDust)
        {
            BlockState newState = null;
            // The dust cost is 1 by default, 2 for a repeater-type block, 3 for a comparator-type
            // block and 5 for the full block.
            int amount = 1;

            if (clickedState.m_60713_(Blocks.f_50088_))
            {
                newState = BlockInit.mixedWire.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                BlockMixedWire.replace = true;
            }
            else if (clickedState.m_60713_(Blocks.f_50174_))
            {
                newState = BlockInit.mixedTorch.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                BlockMixedTorch.replace = true;
            }
            else if (clickedState.m_60713_(Blocks.f_50123_))
            {
                // The wall torch takes its default state and only copies the facing, rather than
                // going through a placement context.
                newState = BlockInit.mixedTorchWall.get().m_49966_();
                newState = newState.m_61124_(HorizontalDirectionalBlock.f_54117_, clickedState.m_61143_(RedstoneWallTorchBlock.f_55740_));
                BlockMixedTorch.replace = true;
            }
            else if (clickedState.m_60713_(Blocks.f_50146_))
            {
                newState = BlockInit.mixedRepeater.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                // The diode facing is copied so the converted block keeps its direction.
                newState = newState.m_61124_(DiodeBlock.f_54117_, clickedState.m_61143_(DiodeBlock.f_54117_));
                BlockMixedDiode.replace = true;
                amount = 2;
            }
            else if (clickedState.m_60713_(Blocks.f_50328_))
            {
                newState = BlockInit.mixedComparator.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                newState = newState.m_61124_(DiodeBlock.f_54117_, clickedState.m_61143_(DiodeBlock.f_54117_));
                BlockMixedDiode.replace = true;
                amount = 3;
            }
            else if (clickedState.m_60713_(Blocks.f_50330_))
            {
                // Unlike the other branches, this context aims at the clicked position itself, not
                // the block below.
                newState = BlockInit.mixedBlockRed.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos, false))));
                BlockMixedBlock.replace = true;
                amount = 5;
            }

            if (newState != null)
            {
                // Both sides run this, since it is not limited to the server.
                world.m_7731_(pos, newState, 3);

                BlockState setState = world.m_8055_(pos);
                Block setBlock = setState.m_60734_();

                // Dust is only charged when the set block matches the new state. This covers a
                // rejected or changed placement.
                if (newState.m_60713_(setBlock) && heldItemStack != null)
                {
                    setBlock.m_6402_(world, pos, setState, player, heldItemStack);

                    if (!isCreative)
                    {
                        heldItemStack.m_41774_(amount);
                    }
                }

                // Neighbours are updated with the new block type so nearby circuits react.
                world.m_46672_(pos, newState.m_60734_());
                // On the client the result is the success variant for that side.
                event.setCancellationResult(InteractionResult.m_19078_(world.f_46443_));
                event.setCanceled(true);
            }
        }

        //lever
        if (clickedState.m_60713_(Blocks.f_50164_) && heldItemStack.m_41720_().equals(Items.f_41966_) && !world.f_46443_)
        {
            // Facing and powered state are read from the old lever so the double lever keeps its
            // direction and output.
            Direction leverFace = clickedState.m_61143_(LeverBlock.f_54117_);
            boolean leverpower = clickedState.m_61143_(LeverBlock.f_54622_);
            BlockState leverstate;

            // The placement context aims at the block the lever hangs from: the block below for
            // floor, above for ceiling, and the block behind the facing for walls.
            switch (clickedState.m_61143_(LeverBlock.f_53179_))
            {
                case FLOOR:
                    leverstate = BlockInit.doubleLever.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, leverFace, pos.m_7495_(), false))));
                    leverstate = leverstate.m_61124_(LeverBlock.f_53179_, AttachFace.FLOOR);
                    break;
                case CEILING:
                    leverstate = BlockInit.doubleLever.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, leverFace, pos.m_7494_(), false))));
                    leverstate = leverstate.m_61124_(LeverBlock.f_53179_, AttachFace.CEILING);
                    break;
                default:
                    leverstate = BlockInit.doubleLever.get().m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, leverFace, pos.m_121945_(leverFace.m_122424_()), false))));
                    break;
            }
            leverstate = leverstate.m_61124_(BlockDoubleLever.f_54117_, leverFace);
            // The old lever's powered state is kept as the red channel of the double lever.
            leverstate = leverstate.m_61124_(BlockDoubleLever.POWERED_RED, leverpower);

            replace(world, leverstate, pos, player, heldItemStack, event, isCreative);
        }

        // A slab used on full mixed wire turns it into a top half block that holds the wire,
        // keeping its power.
        if (clickedState.m_60713_(BlockInit.mixedWire.get()) && heldSlab)
        {
            // With no matching half block for this slab, nothing happens here.
            Block halfBlock = BlockInit.getCorrectHalf((SlabBlock) Block.m_49814_(heldItem));
            if (halfBlock != null)
            {
                BlockState halfState = halfBlock.m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                halfState = halfState.m_61124_(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumHalfTypes.TOP);

                BlockEntity tile = world.m_7702_(pos);
                if (tile instanceof BlockEntityPower)
                {
                    // The power is parked in the static savedPower for the new block to pick up.
                    // Replace resets it to 0 afterwards, so the value lasts for one placement
                    // only.
                    BlockMixedWire.savedPower = ((BlockEntityPower) tile).getPower();
                }

                replace(world, halfState, pos, player, heldItemStack, event, isCreative);
                for (Direction dir : Direction.Plane.HORIZONTAL)
                {
                    BlockPos blockpos = pos.m_121945_(dir);
                    // Neighbours and the blocks above and below each side are told of the change,
                    // then the power below each side is recomputed.
                    world.m_46672_(blockpos, halfBlock);
                    world.m_46672_(blockpos.m_7495_(), halfBlock);
                    world.m_46672_(blockpos.m_7494_(), halfBlock);

                    ((BlockMixedWireHalf) halfState.m_60734_()).updatePowerStrength(world, blockpos.m_7495_(), halfState);
                }
            }
        }

        //add a slab
        pos = new BlockPos(vec);
        // The position is taken again from the hit point itself, which can be a different block
        // from the event position. Example: a hit at (10.3, 64.5, 7.8) gives block (10, 64, 7).
        clickedState = world.m_8055_(pos);

        if (clickedState.m_60734_() instanceof SlabBlock && clickedState.m_61143_(SlabBlock.f_56353_) != SlabType.DOUBLE && (heldItemStack.m_41720_().equals(Items.f_42451_) || heldItemDust))
        {
            // Checks, with inclusive bounds, whether the player's position lies in the target
            // block. Placing is refused in that case.
            boolean playerInsideClickedPos = player.m_20185_() >= pos.m_123341_() && player.m_20185_() <= pos.m_123341_() + 1 &&
                    player.m_20186_() >= pos.m_123342_() && player.m_20186_() <= pos.m_123342_() + 1 &&
                    player.m_20189_() >= pos.m_123343_() && player.m_20189_() <= pos.m_123343_() + 1;

            // The x and z offsets must be strictly inside (0, 1) and y below 1, so hits on a side
            // face or the top boundary are ignored.
            if (vec.f_82479_ - pos.m_123341_() > 0 && vec.f_82479_ - pos.m_123341_() < 1 && vec.f_82481_ - pos.m_123343_() > 0 && vec.f_82481_ - pos.m_123343_() < 1 && !playerInsideClickedPos && vec.f_82480_ - pos.m_123342_() < 1)
            {
                Block halfBlock = BlockInit.getCorrectHalf((SlabBlock) clickedState.m_60734_());
                if (halfBlock != null)
                {
                    BlockState halfState = halfBlock.m_5573_(new BlockPlaceContext(new UseOnContext(player, hand, new BlockHitResult(vec, Direction.UP, pos.m_7495_(), false))));
                    // The half type follows the slab type. A double slab never gets here because
                    // the outer check excludes it.
                    if (clickedState.m_61143_(SlabBlock.f_56353_) == SlabType.TOP)
                    {
                        halfState = halfState.m_61124_(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumHalfTypes.TOP);
                    }
                    else if (clickedState.m_61143_(SlabBlock.f_56353_) == SlabType.BOTTOM)
                    {
                        halfState = halfState.m_61124_(BlockMixedWireHalf.HALF, BlockMixedWireHalf.EnumHalfTypes.BOTTOM);
                    }

                    replace(world, halfState, pos, player, heldItemStack, event, isCreative);
                }
            }
        }
    }

    /**
     * Replaces the block at pos with state. It runs the extra wire steps only when the result is a
     * BlockMixedWire, takes one item from the stack unless creative, and cancels the event. A null
     * state does nothing, and savedPower is then left as it was.
     */
    private void replace(Level world, BlockState state, BlockPos pos, Player player, ItemStack stack, PlayerInteractEvent event, boolean creative)
    {
        if (state != null)
        {
            world.m_46747_(pos);

            // Flag 3 updates neighbours and sends the change to clients.
            world.m_7731_(pos, state, 3);

            BlockState blockstate = world.m_8055_(pos);
            Block block = blockstate.m_60734_();
            // The placed-by call, the criteria trigger and the wire refresh only run when the
            // placed block is full mixed wire.
            if (block instanceof BlockMixedWire)
            {
                block.m_6402_(world, pos, blockstate, player, stack);

                if (player instanceof ServerPlayer)
                {
                    CriteriaTriggers.f_10591_.m_59469_((ServerPlayer) player, pos, stack);
                }

                ((BlockMixedWire) block).updateAfterEventChange(world, blockstate, pos);
            }
            // Cleared after every non-null replacement, so a value stored by the slab-on-wire path
            // cannot leak into later placements.
            BlockMixedWire.savedPower = 0;

            world.m_46672_(pos, block);

            SoundType soundtype = blockstate.getSoundType(world, pos, player);
            // Same volume and pitch scaling as the left-click sounds, but the sound comes from
            // m_56777_ instead.
            world.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);

            // Only one item is ever taken here, whatever the placed block.
            if (!creative)
            {
                stack.m_41774_(1);
            }

            // Cancelling with a side-dependent success result stops the held item and the clicked
            // block from acting on this click.
            event.setCancellationResult(InteractionResult.m_19078_(world.f_46443_));
            event.setCanceled(true);
        }
    }
}
