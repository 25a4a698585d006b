/*
 * A repeater block whose block entity tracks separate red, green and blue channels. A player
 * holding at least two units of a colour's dust can add that channel, which starts at strength 15
 * or 0 depending on the matching 4-bit field of the packed input signal. Placement records which
 * channel the placed item brought with it. Drops give back that starting repeater plus two dust
 * for each channel added later. Diodes at the sides lock the block, and the lock is mirrored into
 * the block entity.
 */
package dramelor.extendedredstonepower.common.blocks;

import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.ItemInit;

public class BlockMixedRepeater extends BlockMixedDiode {

	public static final BooleanProperty LOCKED = BlockStateProperties.f_61444_;
	public static final IntegerProperty DELAY = BlockStateProperties.f_61413_;

	public BlockMixedRepeater(BlockBehaviour.Properties build) {
		super(build);
		// Default state is facing NORTH, DELAY 1, unlocked and unpowered; these four properties
		// must match those registered in m_7926_.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(f_54117_, Direction.NORTH).m_61124_(DELAY, 1)
				.m_61124_(LOCKED, false).m_61124_(POWERED, false));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
			InteractionHand handIn, BlockHitResult hit) {
		// Returns PASS whenever this player flag is false, so none of the changes below happen.
		if (!player.m_150110_().f_35938_) {
			return InteractionResult.PASS;
		} else {
			ItemStack itemstack = player.m_21205_();
			BlockEntity tile = world.m_7702_(pos);
			if (tile instanceof BlockEntityPower tilepower) {
				// Input signal packs red, green and blue strengths into separate 4-bit fields
				int neighbour = getInputSignal(world, pos, state);
				boolean isCreative = player.m_7500_();
				// Two units are needed because two are taken when the channel is added. The
				// channel is added only if it is absent, so a repeat click uses no dust.
				if (itemstack.m_41720_().equals(ItemInit.bluestoneDust.get())
						&& (itemstack.m_41613_() > 1 || isCreative)) {
					if (!tilepower.getBluePresentFromTile()) {
						tilepower.setBluePresentToTile();
						// Blue sits in bits 8-11. For example, an input of 0x0A3 has no blue bits,
						// so blue power starts at 0.
						if ((neighbour & 0xF00) > 0) {
							tilepower.setBluePowerToTile(15);
						} else {
							tilepower.setBluePowerToTile(0);
						}

						if (!isCreative) {
							itemstack.m_41774_(2);
						}
					}
				} else if (itemstack.m_41720_().equals(ItemInit.greenstoneDust.get())
						&& (itemstack.m_41613_() > 1 || isCreative)) {
					if (!tilepower.getGreenPresentFromTile()) {
						tilepower.setGreenPresentToTile();
						// Green sits in bits 4-7. With 0x0A3 the masked value is 0xA0, so green
						// power starts at 15.
						if ((neighbour & 0xF0) > 0) {
							tilepower.setGreenPowerToTile(15);
						} else {
							tilepower.setGreenPowerToTile(0);
						}

						if (!isCreative) {
							itemstack.m_41774_(2);
						}
					}
				} else if (itemstack.m_41720_().equals(Items.f_42451_) && (itemstack.m_41613_() > 1 || isCreative)) {
					if (!tilepower.getRedPresentFromTile()) {
						tilepower.setRedPresentToTile();
						// Red sits in bits 0-3. With 0x0A3 the masked value is 3, so red power
						// starts at 15.
						if ((neighbour & 0xF) > 0) {
							tilepower.setRedPowerToTile(15);
						} else {
							tilepower.setRedPowerToTile(0);
						}

						if (!isCreative) {
							itemstack.m_41774_(2);
						}
					}
				}

				// When update() reports false, the state is rewritten from m_61122_ on DELAY with
				// flag 3. Otherwise, any remaining power sets POWERED with flag 2 and notifies the
				// block in front.
				if (!tilepower.update()) {
					world.m_7731_(pos, state.m_61122_(DELAY), 3);
				} else if (tilepower.getPowerFromTile(false) > 0) {
					world.m_7731_(pos, state.m_61124_(POWERED, true), 2);
					this.updateNeighborsInFront(world, pos, state);
				}

				return InteractionResult.m_19078_(world.f_46443_);
			} else {
				return InteractionResult.PASS;
			}
		}
	}

	protected int getDelay(BlockState state) {
		// Each DELAY step counts as two units, so DELAY 3 gives 6.
		return state.m_61143_(DELAY) * 2;
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		BlockState blockstate = super.m_5573_(context);
		// The placed state gets LOCKED from the current side inputs. isLocked also syncs the block
		// entity's lock flag.
		return blockstate.m_61124_(LOCKED, this.isLocked(context.m_43725_(), context.m_8083_(), blockstate));
	}

	public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor world, BlockPos pos,
			BlockPos neighborPos) {
		// Lock is recomputed only for neighbours on the axis perpendicular to facing, which is the
		// sides. Changes along the facing axis, or calls when m_5776_ is true, go to the parent
		// logic.
		return !world.m_5776_() && dir.m_122434_() != state.m_61143_(f_54117_).m_122434_()
				? state.m_61124_(LOCKED, this.isLocked(world, pos, state))
				: super.m_7417_(state, dir, neighborState, world, pos, neighborPos);
	}

	public boolean isLocked(LevelReader worldReader, BlockPos pos, BlockState state) {
		BlockEntity tile = worldReader.m_7702_(pos);
		if (tile instanceof BlockEntityPower tilepower) {
			boolean should_lock = getAlternateSignal(worldReader, pos, state) > 0;
			boolean is_locked = tilepower.getRepeaterLock();
			// The block entity is written only when its stored lock differs from the computed one.
			// The computed value is returned either way, and without a BlockEntityPower the block
			// is never locked.
			if (should_lock ^ is_locked) {
				tilepower.setRepeaterLock(should_lock);
			}

			return should_lock;
		} else {
			return false;
		}
	}

	/**
	 * Side signals count only from states that isDiode accepts.
	 */
	protected boolean isAlternateInput(BlockState state) {
		return isDiode(state);
	}

	@OnlyIn(Dist.CLIENT)
	public void m_214162_(BlockState state, Level world, BlockPos pos, RandomSource random) {
		if (state.m_61143_(POWERED)) {
			BlockEntity tile = world.m_7702_(pos);
			if (tile instanceof BlockEntityPower) {
				BlockEntityPower tilepower = (BlockEntityPower) tile;
				// Each colour is 1.0 when its channel has power and 0.4 otherwise. For example,
				// red-only power gives (1.0, 0.4, 0.4).
				float red = 0.4F;
				float green = 0.4F;
				float blue = 0.4F;
				if (tilepower.getRedPowerFromTile() > 0) {
					red = 1.0F;
				}

				if (tilepower.getGreenPowerFromTile() > 0) {
					green = 1.0F;
				}

				if (tilepower.getBluePowerFromTile() > 0) {
					blue = 1.0F;
				}

				Direction direction = state.m_61143_(f_54117_);
				// The particle is jittered up to ±0.1 around the block centre at height 0.4.
				double d0 = pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2D;
				double d1 = pos.m_123342_() + 0.4D + (random.m_188500_() - 0.5D) * 0.2D;
				double d2 = pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2D;
				// About half the particles sit at -5/16 along the facing. The rest sit at
				// (DELAY*2-1)/16, so DELAY 2 gives 3/16.
				float f = -5.0F;
				if (random.m_188499_()) {
					f = (float) (state.m_61143_(DELAY) * 2 - 1);
				}

				f /= 16.0F;
				double d3 = (double) (f * (float) direction.m_122429_());
				double d4 = (double) (f * (float) direction.m_122431_());
				world.m_7106_(new DustParticleOptions(new Vector3f(red, green, blue), 1.0F), d0 + d3, d1, d2 + d4, 0.0D,
						0.0D, 0.0D);
			}
		}
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// These four properties must all be registered for the defaults set in the constructor to
		// apply.
		builder.m_61104_(new Property[] { f_54117_, DELAY, LOCKED, POWERED });
	}

	public void m_6402_(Level world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
		BlockEntity tile = world.m_7702_(pos);
		if (tile instanceof BlockEntityPower tilepower) {
			// Start codes are 4 for blue, 2 for green and 1 for red. The drop logic uses them to
			// tell the starting channel from channels added later.
			if (stack.m_41720_().equals(ItemInit.bluestoneRepeater.get())) {
				tilepower.setBluePresentToTile();
				tilepower.setPresentAtStart((short) 4);
			} else if (stack.m_41720_().equals(ItemInit.greenstoneRepeater.get())) {
				tilepower.setGreenPresentToTile();
				tilepower.setPresentAtStart((short) 2);
			} else if (stack.m_41720_().equals(Items.f_42350_) || replace) {
				tilepower.setRedPresentToTile();
				tilepower.setPresentAtStart((short) 1);
				replace = false;
				if (stack.m_41720_().equals(ItemInit.bluestoneDust.get())) {
					tilepower.setBluePresentToTile();
				} else if (stack.m_41720_().equals(ItemInit.greenstoneDust.get())) {
					tilepower.setGreenPresentToTile();
				}
			}

			tilepower.update();
		}

		// A tick is scheduled one step out when input is already present at placement.
		if (this.getInputSignal(world, pos, state) > 0) {
			world.m_186460_(pos, this, 1);
		}
	}

	public void m_6240_(Level world, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile,
			ItemStack stack) {
		// Drops and the m_46747_ call happen only when world.f_46443_ is false.
		if (!world.f_46443_) {
			dropResource(state, world, pos, tile);
			world.m_46747_(pos);
		}

	}

	public List<ItemStack> getDropss(BlockState state, ServerLevel world, BlockPos pos, @Nullable BlockEntity tile) {
		List<ItemStack> dropList = new ArrayList<>();
		if (tile instanceof BlockEntityPower) {
			BlockEntityPower tilepower = (BlockEntityPower) tile;
			// One repeater is returned for each starting channel, with red mapped to
			// Blocks.f_50146_.
			if (tilepower.getBluePresentAtStart()) {
				dropList.add(new ItemStack(ItemInit.bluestoneRepeater.get(), 1));
			}

			if (tilepower.getGreenPresentAtStart()) {
				dropList.add(new ItemStack(ItemInit.greenstoneRepeater.get(), 1));
			}

			if (tilepower.getRedPresentAtStart()) {
				dropList.add(new ItemStack(Blocks.f_50146_, 1));
			}

			// Channels present now but not at start return the two dust spent to add them. For
			// example, a blue-start repeater with red added drops one bluestone repeater and two
			// Items.f_42451_.
			if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) {
				dropList.add(new ItemStack(ItemInit.bluestoneDust.get(), 2));
			}

			if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) {
				dropList.add(new ItemStack(ItemInit.greenstoneDust.get(), 2));
			}

			if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) {
				dropList.add(new ItemStack(Items.f_42451_, 2));
			}
		}

		return dropList;
	}
}
