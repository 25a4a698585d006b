/*
 * Computes redstone signals packed as three 4-bit channels in one int, named red in bits 0–3,
 * green in 4–7 and blue in 8–11, so 4095 (0xFFF) means every channel is at 15. splitmax merges
 * signals channel by channel, and reducePower lowers all channels at once.
 */
package dramelor.extendedredstonepower.core.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WorldRedstoneHandler {

	/**
	 * Visits the six sides in order, skipping any where m_60783_ is false, and merges each 12-bit
	 * value with splitmax, collapsing channels for or-gate states. Once power reaches 4095 no
	 * channel can rise further, so the remaining lookups are skipped.
	 */
	public static int getDirectSignalTo(Level world, BlockPos pos, BlockState state) {
		int power = 0;
		boolean globalPower = blockIsOrGate(state);
		if (state.m_60783_(world, pos, Direction.DOWN))
			power = splitmax(power, world.m_46852_(pos.m_7495_(), Direction.DOWN) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		if (state.m_60783_(world, pos, Direction.UP))
			power = splitmax(power, world.m_46852_(pos.m_7494_(), Direction.UP) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		if (state.m_60783_(world, pos, Direction.NORTH))
			power = splitmax(power, world.m_46852_(pos.m_122012_(), Direction.NORTH) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		if (state.m_60783_(world, pos, Direction.SOUTH))
			power = splitmax(power, world.m_46852_(pos.m_122019_(), Direction.SOUTH) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		if (state.m_60783_(world, pos, Direction.WEST))
			power = splitmax(power, world.m_46852_(pos.m_122024_(), Direction.WEST) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		if (state.m_60783_(world, pos, Direction.EAST))
			power = splitmax(power, world.m_46852_(pos.m_122029_(), Direction.EAST) & 0xFFF, globalPower);
		if (power >= 4095)
			return power;

		return power;
	}

	public boolean hasSignal(Level world, BlockPos pos, Direction dir) {
		// True when any channel is non-zero.
		return (getSignal(world, pos, dir) & 0xFFF) > 0;
	}

	public static int getSignal(Level world, BlockPos pos, Direction dir) {
		BlockState blockstate = world.m_8055_(pos);
		int power;
		if (blockstate.m_60713_(Blocks.f_50088_)) {
			// The wire level is lowered by one, so 15 gives 14 and 0 stays 0.
			power = blockstate.m_61143_(RedStoneWireBlock.f_55500_);
			power = power > 0 ? power - 1 : 0;
		} else
			power = blockstate.m_60746_(world, pos, dir) & 0xFFF;

		// Math.max compares whole packed ints here, so 0x00F against 0x010 gives 0x010.
		return !blockstate.shouldCheckWeakPower(world, pos, dir) && !(blockstate.m_60734_() instanceof StairBlock && blockstate.m_60783_(world, pos, dir.m_122424_())) ? power : Math.max(power, getDirectSignalTo(world, pos, blockstate));
	}

	public static int getBestNeighborSignal(Level world, BlockPos pos) {
		int power = 0;
		for (Direction direction : Direction.values())
			power = splitmax(power, getSignal(world, pos.m_121945_(direction), direction), false);
		return power;
	}

	public static boolean[] getColorPresent(Level world, Direction dir) {
		boolean[] colorPresent = new boolean[3];

		return colorPresent;
	}

	/**
	 * Takes each channel's maximum separately: 0x00A and 0x050 give 0x05A. With global set, the
	 * largest channel fills all three, so the same pair gives 0xAAA.
	 */
	public static int splitmax(int val1, int val2, boolean global) {
		int red = Math.max(val1 & 0xF, val2 & 0xF);
		int green = Math.max(val1 & 0xF0, val2 & 0xF0);
		int blue = Math.max(val1 & 0xF00, val2 & 0xF00);
		if (global) {
			int max = Math.max(blue >> 8, Math.max(green >> 4, red)) & 0xF;
			return (max << 8) | (max << 4) | (max);
		} else
			return blue | green | red;
	}

	/**
	 * Each channel is clamped at 0 on its own: reducePower(0x3A1, 2) gives 0x180.
	 */
	public static int reducePower(int val, int amount) {
		int red = Math.max((val & 0xF) - amount, 0);
		int green = Math.max((val & 0xF0) - (amount << 4), 0);
		int blue = Math.max((val & 0xF00) - (amount << 8), 0);
		return blue | green | red;
	}

	public static boolean blockIsOrGate(BlockState state) {
		return state.m_60713_(Blocks.f_50282_)
				|| state.m_60713_(Blocks.f_50333_)
				|| state.m_60713_(Blocks.f_50714_)
				|| state.m_60713_(Blocks.f_50472_);
	}
}
