/*
 * Defines a block that stores up to three colour flags (red, green, blue) in its state, sets them
 * when it is placed or when a player uses dust on it, emits a packed signal built from them, and
 * drops items that give back what was added. Placement and use both write the new state and then
 * notify all six neighbours, so connected blocks re-read the signal that m_6378_ computes. The
 * static replace flag is shared by every instance: when it is set, the next placement that takes
 * the red branch turns red on and clears the flag. The present_at_start mask chosen in the
 * constructor decides which base item drops, and each colour outside that mask comes back as five
 * dust.
 */
package dramelor.extendedredstonepower.common.blocks;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.core.init.ItemInit;

public class BlockMixedBlock extends Block
{

    public static final BooleanProperty REDSTONE=BooleanProperty.m_61465_("redstone");
    public static final BooleanProperty GREENSTONE= BooleanProperty.m_61465_("greenstone");
    public static final BooleanProperty BLUESTONE=BooleanProperty.m_61465_("bluestone");


    /**
     * Static, so one value is shared by every block of this class in every level; it is cleared
     * only when a placement reaches the red branch, so placing a bluestone or greenstone block
     * leaves it set.
     */
    public static boolean replace=false;
    private final int present_at_start;
    public BlockMixedBlock(int present, BlockBehaviour.Properties builder) {
        super(builder);
        this.present_at_start=present;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(REDSTONE,false).m_61124_(GREENSTONE,false).m_61124_(BLUESTONE,false));
    }

    @Override
    public boolean m_7899_(BlockState p_60555_) {
        return true;
    }

    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        // Branches are checked in order, so a bluestone or greenstone block stack sets only its
        // own flag even while replace is set.
        if (stack.m_41720_().equals(ItemInit.bluestoneBlock.get()))
        {
            state = state.m_61124_(BLUESTONE, true);
        } else if (stack.m_41720_().equals(ItemInit.greenstoneBlock.get()))
        {
            state = state.m_61124_(GREENSTONE, true);
        }else if(stack.m_41720_().equals(Items.f_42153_)|| replace)
        {
            state=state.m_61124_(REDSTONE,true);
            replace=false;
            // A dust stack adds its colour only once this branch is entered, that is with replace
            // set or the f_42153_ item held, and red is always set alongside it.
            if (stack.m_41720_().equals(ItemInit.bluestoneDust.get()))
            {
                state=state.m_61124_(BLUESTONE,true);
            }else if (stack.m_41720_().equals(ItemInit.greenstoneDust.get()))
            {
                state=state.m_61124_(GREENSTONE,true);
            }
        }

        // The state is written with flag 3, and then each of the six neighbours is notified so
        // that its input is recomputed from m_6378_.
        world.m_7731_(pos, state, 3);

        for (Direction direction : Direction.values()) {
            world.m_46672_(pos.m_121945_(direction), this);
        }
    }

    // Packs the three colours into one signal: red in bits 0-3, green in bits 4-7, blue in bits 8-11.
    // Without red the high bits are set, making the value negative.
    @Override
    public int m_6378_(BlockState blockState, BlockGetter blockAccess, BlockPos pos, Direction side)
    {
        int power = 0;
        // Examples: red only gives 15; red and blue give 15 | 0xF00 = 3855; green alone gives
        // ~0xFFF | 0xF0 = -4096 | 240 = -3856; no colour gives -4096.
        if (blockState.m_61143_(REDSTONE).booleanValue()) {
            power += 15;
        }else {power= ~0xFFF;}

        if (blockState.m_61143_(GREENSTONE).booleanValue()) {

            power |= 0xF0;
        }

        if (blockState.m_61143_(BLUESTONE).booleanValue()) {

            power |= 0xF00;

        }

        return power;
    }


    /**
     * Returns an opaque ARGB colour with alpha 0xFF, each channel 210 if its colour is present and
     * 20 otherwise; note that the parameters come in blue, green, red order, and red only gives
     * 0xFFD21414.
     */
    @OnlyIn(Dist.CLIENT)
    public static int colorMultiplier(boolean blueIn, boolean greenIn, boolean redIn)
    {
        int i = 20;
        int j = 20;
        int k = 20;

        if (redIn)
        {
            i = 210;
        }

        if (greenIn)
        {
            j = 210;
        }

        if (blueIn)
        {
            k = 210;
        }

        return -16777216 | i << 16 | j << 8 | k;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        boolean update=false;
        // Returns PASS unless the player's f_35938_ ability flag is set, before the held item is
        // examined.
        if (!player.m_150110_().f_35938_)
        {
            return InteractionResult.PASS;
        }

        ItemStack itemstack = player.m_21205_();
        boolean setsuccess=false;
        boolean isCreative= player.m_150110_().f_35937_;
        if (itemstack.m_41720_().equals(ItemInit.bluestoneDust.get()))
        {
            setsuccess=true;
            // A colour is added only if it is absent and the main-hand stack holds at least five
            // items (count > 4) or the player is creative; outside creative five are taken,
            // matching the five dust that getDropss returns.
            if (!state.m_61143_(BLUESTONE).booleanValue() && (itemstack.m_41613_()>4|| isCreative)) {
                state = state.m_61124_(BLUESTONE,true);
                if(!isCreative)
                {
                    itemstack.m_41774_(5);
                }
                update=true;
            }
        }
        else if (itemstack.m_41720_().equals(ItemInit.greenstoneDust.get()))
        {
            setsuccess=true;
            if (!state.m_61143_(GREENSTONE).booleanValue() && (itemstack.m_41613_()>4|| isCreative)) {
                state = state.m_61124_(GREENSTONE,true);
                if(!isCreative)
                {
                    itemstack.m_41774_(5);

                }

                update=true;
            }
        } else if (itemstack.m_41720_().equals(Items.f_42451_))
        {
            setsuccess=true;
            if (!state.m_61143_(REDSTONE).booleanValue() && (itemstack.m_41613_()>4|| isCreative)) {
                state = state.m_61124_(REDSTONE,true);
                if(!isCreative)
                {
                    itemstack.m_41774_(5);
                }
                update=true;
            }
        }
        // Only a real change writes the state and notifies neighbours; the returned result then
        // depends on f_46443_.
        if (update)
        {
            worldIn.m_7731_(pos, state, 3);

            for (Direction direction : Direction.values()) {
                worldIn.m_46672_(pos.m_121945_(direction), this);
            }

            return InteractionResult.m_19078_(worldIn.f_46443_);
        }if(setsuccess)
            return InteractionResult.SUCCESS;
        return InteractionResult.PASS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Must list the same three properties that the constructor's default state sets, because
        // setting a property that was not registered here fails.
        builder.m_61104_(REDSTONE,GREENSTONE,BLUESTONE);
    }


    @Override
    public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile, ItemStack stack) {

        // Drops are produced through dropResource only when f_46443_ is false.
        if (!world.f_46443_) {
            dropResource(state, world, pos, tile);
            world.m_46747_(pos);
        }
    }
    public void dropResource(BlockState state,LevelAccessor world, BlockPos pos, @Nullable BlockEntity tile) {
        // Nothing is dropped unless the accessor is a ServerLevel; each stack from getDropss is
        // spawned at pos before m_222967_ runs with an empty stack.
        if(world instanceof ServerLevel) {
            getDropss(state,(ServerLevel)world,pos,tile).forEach(e->{
                Block.m_49840_((ServerLevel) world, pos, e);
            });
            state.m_222967_((ServerLevel) world,pos, ItemStack.f_41583_,this.f_60438_);
        }
    }
    // present_at_start is a bit mask of the colours the block was placed with: 1 red, 2 green, 4 blue.
    public List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile) {
        List<ItemStack> dropList = new ArrayList<>();
            // Only the exact masks 4 and 2 give the coloured base block; 1, 0 and combinations
            // such as 3 fall back to f_50330_.
            if(present_at_start==4)
                dropList.add(new ItemStack(ItemInit.bluestoneBlock.get(), 1));
            else if(present_at_start==2)
                dropList.add(new ItemStack(ItemInit.greenstoneBlock.get(), 1));
            else
                dropList.add(new ItemStack(Blocks.f_50330_, 1));
        // Each set colour whose bit is clear in the mask returns five dust; for example, mask 4
        // with blue and red set drops one bluestone block plus five f_42451_.
        if(state.m_61143_(BLUESTONE)&&(present_at_start&4)==0)
            dropList.add(new ItemStack(ItemInit.bluestoneDust.get(),5));
            if(state.m_61143_(GREENSTONE)&&(present_at_start&2)==0)
            dropList.add(new ItemStack(ItemInit.greenstoneDust.get(),5));
            if(state.m_61143_(REDSTONE)&&(present_at_start&1)==0)
            dropList.add(new ItemStack(Items.f_42451_,5));
            return dropList;
    }
}
