/*
 * Tests the mod's coloured wire through a Scene helper that places blocks, gives items to the
 * client's player and clicks. It then reads back block states and power strings. The dust used in
 * each step shows the power string is redstone/greenstone/bluestone, with - for a colour the wire
 * does not carry. The four tests cover placing and mixing dust, power dropping by one per block
 * from a source, which neighbours a wire joins, and wire laid in slabs.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import dramelor.extendedredstonepower.core.init.ItemInit;

class WireTest {
    /**
     * JUnit 5 creates a new instance for each test method by default, so each test gets its own
     * Scene.
     */
    private final Scene scene = new Scene();

    @Test
    void dustPlacesWireThatTakesMoreColoursAndDropsThem() {
        // A stone base gives the dust a top face to land on; the click targets that face and the
        // wire appears one block above, at y 65.
        scene.run("set 5 64 0 minecraft:stone");
        // The player comes from the Minecraft singleton's player field, cast to ServerPlayer; two
        // bluestone dust go into the off hand.
        ServerPlayer player = (ServerPlayer) Minecraft.m_91087_().f_91074_;
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ItemInit.bluestoneDust.get(), 2));
        // The hit is at the top centre of the stone at 5,64,0, on face UP, and not inside a block.
        BlockHitResult hit = new BlockHitResult(new Vec3(5.5, 65.0, 0.5), Direction.UP, new BlockPos(5, 64, 0), false);
        // Drives the click directly through the player's f_8941_ with the off hand, instead of
        // through a scene command.
        assertEquals(InteractionResult.CONSUME, player.f_8941_.m_7179_(player, scene.level(), player.m_21206_(), InteractionHand.OFF_HAND, hit));
        // Only bluestone was placed, so only the third field is present, at 0 with no source.
        assertEquals("-/-/0", scene.power(5, 65, 0));

        scene.run("set 3 64 0 minecraft:stone", "give extendedredstonepower:greenstone_dust 2");
        // The hand count drops from 2 to 1, one dust per placement.
        assertEquals(List.of("result CONSUME", "hand 1 extendedredstonepower:greenstone_dust"), scene.run("use 3 64 0 up"));
        // A lone wire has no connection on any side.
        assertEquals("extendedredstonepower:mixed_wire[east=none,north=none,south=none,west=none]", scene.block(3, 65, 0));
        assertEquals("-/0/-", scene.power(3, 65, 0));

        scene.run("give minecraft:redstone 3");
        // Clicking the top of the existing wire with redstone adds that colour instead of placing
        // new wire, and 3 redstone leaves 2.
        assertEquals(List.of("result CONSUME", "hand 2 minecraft:redstone"), scene.run("use 3 65 0 up"));
        assertEquals("0/0/-", scene.power(3, 65, 0));

        // Breaking drops one dust for each colour the wire held and leaves air.
        assertEquals(List.of("dropped 1 extendedredstonepower:greenstone_dust", "dropped 1 minecraft:redstone"), scene.run("hit 3 65 0 up"));
        assertEquals("minecraft:air", scene.block(3, 65, 0));
    }

    @Test
    void powerWeakensPerWireBlockAndStopsWithItsSource() {
        scene.fill("minecraft:stone", 3, 64, 0, 5, 0);
        // Each wire gets green and then blue; the mixstone block at x 2 has both flags set and
        // feeds those two colours but not red.
        scene.run("give extendedredstonepower:greenstone_dust 3", "use 3 64 0 up", "use 4 64 0 up", "use 5 64 0 up",
                "give extendedredstonepower:bluestone_dust 3", "use 3 65 0 up", "use 4 65 0 up", "use 5 65 0 up",
                "set 2 65 0 extendedredstonepower:mixstone_block_green[greenstone=true,bluestone=true]");
        // The wire next to the source gets the full 15, then each further wire gets one less: 14
        // at x 4 and 13 at x 5.
        assertEquals("-/15/15", scene.power(3, 65, 0));
        assertEquals("-/14/14", scene.power(4, 65, 0));
        assertEquals("-/13/13", scene.power(5, 65, 0));

        // Breaking the source drops every wire on the line back to 0.
        scene.run("hit 2 65 0 up");
        assertEquals("-/0/0", scene.power(3, 65, 0));
        assertEquals("-/0/0", scene.power(5, 65, 0));
    }

    @Test
    void wireConnectsOnlyToSharedColoursAndAcrossSteps() {
        scene.fill("minecraft:stone", 3, 64, 0, 4, 0);
        // A red-only wire at 3,65,0 sits among green wires at 2,64,0 (one step down), 4,65,0 and
        // 3,66,-1 (one step up, to the north), with a green source at 1,64,0.
        scene.run("set 2 63 0 minecraft:stone", "set 3 65 -1 minecraft:stone", "give minecraft:redstone", "use 3 64 0 up",
                "give extendedredstonepower:greenstone_dust 4", "use 4 64 0 up", "use 2 63 0 up", "use 3 65 -1 up",
                "set 1 64 0 extendedredstonepower:mixstone_block_green[greenstone=true]");
        // A wire that shares no colour with its neighbours stays unconnected, so the green wire at
        // x 4 gets nothing from the source.
        assertEquals("extendedredstonepower:mixed_wire[east=none,north=none,south=none,west=none]", scene.block(3, 65, 0));
        assertEquals("-/0/-", scene.power(4, 65, 0));

        scene.run("use 3 65 0 up");
        // After green is added, the wire joins east and west on its own level, and north=up shows
        // it climbing to the wire at 3,66,-1.
        assertEquals("extendedredstonepower:mixed_wire[east=side,north=up,south=none,west=side]", scene.block(3, 65, 0));
        // The lower wire reaches the source on its west side and rises east to 3,65,0.
        assertEquals("extendedredstonepower:mixed_wire[east=up,north=none,south=none,west=side]", scene.block(2, 64, 0));
        // Green falls by one per wire: 15, then 14 at the middle wire, then 13 at both wires
        // beyond it, while red stays at 0.
        assertEquals("-/15/-", scene.power(2, 64, 0));
        assertEquals("0/14/-", scene.power(3, 65, 0));
        assertEquals("-/13/-", scene.power(4, 65, 0));
        assertEquals("-/13/-", scene.power(3, 66, -1));
    }

    @Test
    void dustOnSlabMakesHalfWireAndLeftClickTurnsItBack() {
        scene.run("set 3 64 0 minecraft:stone_slab[type=bottom]", "set 2 64 0 minecraft:stone", "give extendedredstonepower:greenstone_dust 2");
        // The hit point 3.5, 64.5, 0.5 is on the top of the bottom slab, and the slab itself
        // becomes a stone wire block with half=bottom.
        assertEquals("result CONSUME", scene.run("use 3 64 0 up 3.5 64.5 0.5").get(0));
        assertEquals("extendedredstonepower:mixed_wire_stone[east=none,half=bottom,north=none,south=none,west=none]", scene.block(3, 64, 0));
        assertEquals("-/0/-", scene.power(3, 64, 0));

        scene.run("use 2 64 0 up", "give minecraft:oak_slab");
        // Using an oak slab on the green wire at 2,65,0 turns it into an oak wire block with
        // half=top.
        assertEquals("result CONSUME", scene.run("use 2 65 0 up").get(0));
        assertEquals("extendedredstonepower:mixed_wire_oak[east=side,half=top,north=none,south=none,west=side]", scene.block(2, 65, 0));
        assertEquals("-/0/-", scene.power(2, 65, 0));

        // The hit at y 64.75 is in the upper half of the bottom slab; one dust drops and the plain
        // stone slab returns.
        assertEquals(List.of("dropped 1 extendedredstonepower:greenstone_dust"), scene.run("hit 3 64 0 up 3.5 64.75 0.5"));
        assertEquals("minecraft:stone_slab[type=bottom]", scene.block(3, 64, 0));
        // Switches the client's game mode to creative before the second hit.
        Minecraft.m_91087_().f_91072_.m_105279_(GameType.CREATIVE);
        // Even in creative, the hit at y 65.25, in the lower half of the top slab, reports one
        // dropped dust and leaves the oak slab.
        assertEquals(List.of("dropped 1 extendedredstonepower:greenstone_dust"), scene.run("hit 2 65 0 up 2.5 65.25 0.5"));
        assertEquals("minecraft:oak_slab[type=top]", scene.block(2, 65, 0));
    }
}
