/*
 * Models an ore block with a single LIT flag. Hitting it, walking on it or using it calls
 * interact, which spawns particles and switches LIT on, and the tick handler later switches LIT
 * back off. While the ore is lit, the client animate hook keeps emitting particles. Subclasses
 * supply only the particle effect, through spawnParticles. Experience on breaking is worked out
 * here from the silk-touch level.
 */
package dramelor.extendedredstonepower.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class BlockAbstractOre extends Block
{
    /**
     * Reuses the redstone torch's boolean property object, so this state key is the same one that
     * block uses.
     */
    public static final BooleanProperty LIT = RedstoneTorchBlock.f_55674_;

    public BlockAbstractOre(BlockBehaviour.Properties build)
    {
        super(build);
        // Every new ore starts unlit. LIT has to be registered by the state-definition method at
        // the end for this default to be settable.
        this.m_49959_(this.m_49966_().m_61124_(LIT, false));
    }

    @Override
    public void m_6256_(BlockState state, Level world, BlockPos pos, Player player)
    {
        // Lights the ore before the inherited handling runs.
        this.interact(state, world, pos);
        super.m_6256_(state, world, pos, player);
    }

    @Override
    public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
        // Reads the live state at pos instead of the passed one, so the LIT check in interact sees
        // what is stored now.
        this.interact(world.m_8055_(pos), world, pos);
        super.m_141947_(world, pos, state, entity);
    }

    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result)
    {
        // The client only shows particles; the LIT change is made in the server branch.
        if (world.f_46443_) {
            this.spawnParticles(world, pos);
        }
        else {
            this.interact(state, world, pos);
        }
        ItemStack itemstack = player.m_21120_(hand);
        // Returns PASS when the held item is a BlockItem whose placement context built from this
        // hit approves, so the item can be placed against the ore; otherwise returns SUCCESS.
        return itemstack.m_41720_() instanceof BlockItem && new BlockPlaceContext(player, hand, itemstack, result).m_7059_() ? InteractionResult.PASS : InteractionResult.SUCCESS;
    }

    protected void interact(BlockState state, Level world, BlockPos pos)
    {
        // Particles are spawned on every call, whether the ore is lit or not.
        spawnParticles(world, pos);

        // Writes a new state only when LIT is false, so repeated hits cause no redundant block
        // update; flag 3 is passed to the setter.
        if (!state.m_61143_(LIT))
            world.m_7731_(pos, state.m_61124_(LIT, true), 3);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Returns LIT directly; the tick handler below is what clears it.
        return state.m_61143_(LIT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource rand) {
        // Turns a lit ore back off; an unlit one is left untouched.
        if(state.m_61143_(LIT))
            world.m_7731_(pos, state.m_61124_(LIT, false), 3);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel world, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, world, pos, stack, dropExperience);
    }

    @Override
    public int getExpDrop(BlockState state, LevelReader world, RandomSource randomSource, BlockPos pos, int fortune, int silktouch) {
        // Gives experience only when silktouch is 0: 1 plus a random int below 5, so 1 to 5; for
        // example, a draw of 3 yields 4. Fortune is not used.
        return silktouch == 0 ? 1 + randomSource.m_188503_(5) : 0;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource rand) {
        // Keeps a lit ore emitting particles on each client animate call.
        if(state.m_61143_(LIT))
            spawnParticles(world, pos);
    }

    /**
     * Spawn particles on the exposed surfaces
     *
     * @param world the world
     * @param pos the position of this ore block
     */
    protected abstract void spawnParticles(Level world, BlockPos pos);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> build)
    {
        // Registers LIT so that the constructor's default state and every setValue on LIT are
        // valid.
        build.m_61104_(LIT);
    }
}
