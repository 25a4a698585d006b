/*
 * Unit checks of BlockEntityPower's packed word and WorldRedstoneHandler's per-colour arithmetic,
 * plus an in-world check that a block blockIsOrGate accepts spreads one colour to all three.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import dramelor.extendedredstonepower.common.blockentities.BlockEntityPower;
import dramelor.extendedredstonepower.core.init.BlockInit;
import dramelor.extendedredstonepower.core.util.WorldRedstoneHandler;

class PowerRulesTest {
    private final Scene scene = new Scene();

    private static BlockEntityPower power(int meta) {
        // Builds a block entity straight from a raw power word at the origin, with the mixed
        // wire's default state.
        return new BlockEntityPower(meta, (short) 0, new BlockPos(0, 0, 0), BlockInit.mixedWire.get().m_49966_());
    }

    @Test
    void blockEntityPowerKeepsOnlyPresentColoursAndItsLockBit() {
        // In 0x5ABC red is C, green B and blue A, with presence 5 (red and blue) above them;
        // getPowerFromTile(false) clears absent green, giving 0xA0C.
        BlockEntityPower redBlue = power(0x5ABC);
        assertEquals(0xA0C, redBlue.getPowerFromTile(false));
        assertEquals(12, redBlue.getRedPowerFromTile());
        assertEquals(0, redBlue.getGreenPowerFromTile());
        assertEquals(10, redBlue.getBluePowerFromTile());
        assertEquals(5, redBlue.getPresentFromTile());

        BlockEntityPower greenBlue = power(0x6AB0);
        assertEquals(0xAB0, greenBlue.getPowerFromTile(false));
        // With true, absent red stays 0 but every bit above the three nibbles is set.
        assertEquals(0xFFFFFAB0, greenBlue.getPowerFromTile(true));
        // Presence 1 means red only; green F is dropped and no high bits appear, leaving red C.
        assertEquals(0x0C, power(0x10FC).getPowerFromTile(true));

        // The lock is bit 15 alone: readings do not change, setting green to 7 gives 0xDA7C, and
        // clearing the lock brings back 0x5A7C.
        redBlue.swapRepeaterLock();
        assertTrue(redBlue.getRepeaterLock());
        assertEquals(0xA0C, redBlue.getPowerFromTile(false));
        redBlue.setGreenPowerToTile(7);
        assertEquals(0xDA7C, redBlue.getPower());
        redBlue.swapRepeaterLock();
        assertFalse(redBlue.getRepeaterLock());
        assertEquals(0x5A7C, redBlue.getPower());
    }

    @Test
    void splitmaxAndReducePowerWorkPerColourAndQuartzJoinsColours() {
        // splitmax keeps the larger value in each nibble: 3 vs C, A vs 2, 5 vs 4 give 0xCA5. With
        // true, the overall maximum fills every colour: 0xCCC, and 0xAAA for the second pair.
        assertEquals(0xCA5, WorldRedstoneHandler.splitmax(0x3A5, 0xC24, false));
        assertEquals(0xCCC, WorldRedstoneHandler.splitmax(0x3A5, 0xC24, true));
        assertEquals(0xAAA, WorldRedstoneHandler.splitmax(0x3A5, 0x124, true));
        // reducePower subtracts from each nibble and stops at 0: 9 becomes 7, 1 becomes 0, 5
        // becomes 3.
        assertEquals(0x703, WorldRedstoneHandler.reducePower(0x915, 2));

        for (BlockState quartz : new BlockState[] { Blocks.f_50333_.m_49966_(), Blocks.f_50282_.m_49966_(), Blocks.f_50714_.m_49966_(),
                Blocks.f_50472_.m_49966_() }) {
            assertTrue(WorldRedstoneHandler.blockIsOrGate(quartz));
        }
        assertFalse(WorldRedstoneHandler.blockIsOrGate(Blocks.f_50069_.m_49966_()));

        scene.run("set 3 65 0 minecraft:quartz_block", "set 4 65 0 extendedredstonepower:double_lever[face=wall,facing=east,powered_green=true]",
                "set 3 65 2 minecraft:stone", "set 4 65 2 extendedredstonepower:double_lever[face=wall,facing=east,powered_green=true]");
        BlockPos quartz = new BlockPos(3, 65, 0);
        BlockPos stone = new BlockPos(3, 65, 2);
        // Both levers power green only, yet the quartz block reads 0xFFF, while stone passes just
        // 0x0F0.
        assertEquals(0xFFF, WorldRedstoneHandler.getDirectSignalTo(scene.level(), quartz, scene.level().m_8055_(quartz)));
        assertEquals(0x0F0, WorldRedstoneHandler.getDirectSignalTo(scene.level(), stone, scene.level().m_8055_(stone)));
    }
}
