/*
 * Scene-driven checks of the mod's blocks: mixstone blocks that take dust per colour, the coloured
 * torch, repeater and comparator, the double lever, the multicolour block and transmitter, and the
 * ores. Each test builds a small layout, advances ticks, and reads block states and
 * "red/green/blue" power strings, where a dash marks an absent colour.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

class PartsTest {
    private final Scene scene = new Scene();

    @Test
    void mixstoneBlockTakesFiveDustPerColourAndDropsThem() {
        scene.run("set 3 64 0 minecraft:stone", "give extendedredstonepower:greenstone_block", "use 3 64 0 up");
        // A greenstone block placed as an item becomes mixstone_block_green with only greenstone
        // set.
        assertEquals("extendedredstonepower:mixstone_block_green[bluestone=false,greenstone=true,redstone=false]", scene.block(3, 65, 0));

        scene.run("give extendedredstonepower:bluestone_dust 4");
        // Four dust are not enough: the use reports SUCCESS and the state stays the same.
        assertEquals(List.of("result SUCCESS"), scene.run("use 3 65 0 up"));
        assertEquals("extendedredstonepower:mixstone_block_green[bluestone=false,greenstone=true,redstone=false]", scene.block(3, 65, 0));

        scene.run("give extendedredstonepower:bluestone_dust 5");
        // With five more dust in hand the use consumes, the block gains bluestone, and the hand is
        // left empty.
        assertEquals(List.of("result CONSUME", "hand 0 minecraft:air"), scene.run("use 3 65 0 up"));
        assertEquals("extendedredstonepower:mixstone_block_green[bluestone=true,greenstone=true,redstone=false]", scene.block(3, 65, 0));

        // In creative mode five redstone still go into the block, and the hand again ends empty.
        Minecraft.m_91087_().f_91072_.m_105279_(GameType.CREATIVE);
        scene.run("give minecraft:redstone 5");
        assertEquals(List.of("result CONSUME", "hand 0 minecraft:air"), scene.run("use 3 65 0 up"));

        // Breaking gives the block item plus five dust for each colour added.
        assertEquals(List.of("dropped 1 extendedredstonepower:greenstone_block", "dropped 5 extendedredstonepower:bluestone_dust",
                "dropped 5 minecraft:redstone"), scene.run("hit 3 65 0 up"));
    }

    @Test
    void torchLightsInItsColourGoesOutWhenPoweredAndTogglesLockMode() {
        // A green torch on a red-only mixstone block is lit in green after ten ticks, because the
        // block below has no green.
        scene.run("set 3 64 0 extendedredstonepower:mixstone_block_red[redstone=true]", "give extendedredstonepower:greenstone_torch",
                "use 3 64 0 up", "tick 10");
        assertEquals("extendedredstonepower:mixed_torch[lit=true,torchtyp=normal]", scene.block(3, 65, 0));
        assertEquals("-/15/-", scene.power(3, 65, 0));

        // The "north" use adds green dust to the block under the torch; one tick later the torch
        // is still lit and after the second tick it is out.
        scene.run("give extendedredstonepower:greenstone_dust 5", "use 3 64 0 north", "tick");
        assertEquals("-/15/-", scene.power(3, 65, 0));
        scene.run("tick");
        assertEquals("extendedredstonepower:mixed_torch[lit=false,torchtyp=normal]", scene.block(3, 65, 0));
        assertEquals("-/0/-", scene.power(3, 65, 0));

        // One bluestone dust and two uses switch torchtyp to extended, and a third use returns it
        // to normal; lit stays true throughout.
        scene.run("give extendedredstonepower:bluestone_dust", "use 3 65 0 up", "use 3 65 0 up");
        assertEquals("extendedredstonepower:mixed_torch[lit=true,torchtyp=extended]", scene.block(3, 65, 0));
        scene.run("use 3 65 0 up");
        assertEquals("extendedredstonepower:mixed_torch[lit=true,torchtyp=normal]", scene.block(3, 65, 0));
    }

    @Test
    void repeaterPassesPresentColoursAfterItsDelayAndLocksFromTheSide() {
        scene.fill("minecraft:stone", 3, 64, 0, 4, 1);
        // Looking east places the repeater facing west, so input comes from x 2 and output goes to
        // x 4. Redstone on the repeater adds red, the wire at x 4 gets red plus the single
        // bluestone dust, and the final use leaves delay 2.
        scene.run("look east", "give extendedredstonepower:greenstone_repeater", "use 3 64 0 up", "give minecraft:redstone 4",
                "use 3 65 0 up", "use 4 64 0 up", "give extendedredstonepower:bluestone_dust", "use 4 65 0 up", "use 3 65 0 up");
        assertEquals("extendedredstonepower:mixed_repeater[delay=2,facing=west,locked=false,powered=false]", scene.block(3, 65, 0));

        // With delay 2 the repeater needs four ticks: after three it reads 0/0, after the fourth
        // red and green are 15 and blue stays absent.
        scene.run("set 2 65 0 extendedredstonepower:mixstone_block_red[redstone=true,greenstone=true,bluestone=true]", "tick 3");
        assertEquals("0/0/-", scene.power(3, 65, 0));
        scene.run("tick");
        assertEquals("extendedredstonepower:mixed_repeater[delay=2,facing=west,locked=false,powered=true]", scene.block(3, 65, 0));
        assertEquals("15/15/-", scene.power(3, 65, 0));
        // The wire ahead takes red 15 but blue 0, since the repeater lacks blue.
        assertEquals("15/-/0", scene.power(4, 65, 0));

        // Turning off also takes four ticks after the source is removed.
        scene.run("tick 2", "set 2 65 0 minecraft:air", "tick 3");
        assertEquals("15/15/-", scene.power(3, 65, 0));
        scene.run("tick");
        assertEquals("extendedredstonepower:mixed_repeater[delay=2,facing=west,locked=false,powered=false]", scene.block(3, 65, 0));

        scene.run("set 2 65 0 extendedredstonepower:mixstone_block_red[redstone=true,greenstone=true,bluestone=true]", "tick 4",
                "give extendedredstonepower:bluestone_dust 2", "use 3 65 0 up");
        assertEquals("15/-/15", scene.power(4, 65, 0));

        // A vanilla repeater at z 1 facing south, driven by a redstone block, locks the mixed
        // repeater from the side, so removing its input leaves it powered in all three colours.
        scene.run("set 3 65 1 minecraft:repeater[facing=south]", "set 3 65 2 minecraft:redstone_block", "tick 5",
                "set 2 65 0 minecraft:air", "tick 10");
        assertEquals("extendedredstonepower:mixed_repeater[delay=2,facing=west,locked=true,powered=true]", scene.block(3, 65, 0));
        assertEquals("15/15/15", scene.power(3, 65, 0));
    }

    @Test
    void comparatorComparesAndSubtractsPerColour() {
        scene.fill("minecraft:stone", 3, 64, -1, 5, 3);
        // The comparator at x 5 faces west and has red from dust. The wires at x 3 and 4 get red
        // and green and are fed from x 2; the red wire at z -1 is fed from z -2, and the green
        // wires at z 1 to 3 from z 4.
        scene.run("look east", "give extendedredstonepower:greenstone_comparator", "use 5 64 0 up", "give minecraft:redstone 6",
                "use 5 65 0 up", "use 4 64 0 up", "use 3 64 0 up", "use 5 64 -1 up", "give extendedredstonepower:greenstone_dust 5",
                "use 4 65 0 up", "use 3 65 0 up", "use 5 64 1 up", "use 5 64 2 up", "use 5 64 3 up",
                "set 2 65 0 extendedredstonepower:mixstone_block_red[redstone=true,greenstone=true]",
                "set 5 65 -2 extendedredstonepower:mixstone_block_red[redstone=true]",
                "set 5 65 4 extendedredstonepower:mixstone_block_green[greenstone=true]", "tick 5");
        // Each wire step loses one level, so the rear input is 14 in red and green.
        assertEquals("14/14/-", scene.power(4, 65, 0));
        // The sides read red 15 one step from its source and green 13 three steps from its source.
        assertEquals("15/-/-", scene.power(5, 65, -1));
        assertEquals("-/13/-", scene.power(5, 65, 1));
        assertEquals("extendedredstonepower:mixed_comparator[facing=west,mode=compare,powered=true]", scene.block(5, 65, 0));
        // Compare mode, per colour: rear red 14 is below side 15 so gives 0, while rear green 14
        // beats side 13 and passes 14.
        assertEquals("0/14/-", scene.power(5, 65, 0));

        scene.run("use 5 65 0 up", "tick 5");
        assertEquals("extendedredstonepower:mixed_comparator[facing=west,mode=subtract,powered=true]", scene.block(5, 65, 0));
        // Subtract mode: red 14 minus 15 stops at 0, and green 14 minus 13 leaves 1.
        assertEquals("0/1/-", scene.power(5, 65, 0));

        scene.run("set 5 65 1 extendedredstonepower:mixstone_block_green[greenstone=true]", "tick 5");
        // Side green 15 now exceeds rear green 14, so every colour is 0 and powered clears.
        assertEquals("extendedredstonepower:mixed_comparator[facing=west,mode=subtract,powered=false]", scene.block(5, 65, 0));
        assertEquals("0/0/-", scene.power(5, 65, 0));

        // A block whose two overridden methods return true and 9, set directly on the second
        // comparator's input side.
        Block analogBlock = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)) {
            @Override
            public boolean m_7278_(BlockState state) {
                return true;
            }

            @Override
            public int m_6782_(BlockState state, Level level, BlockPos pos) {
                return 9;
            }
        };
        scene.run("set 5 64 8 minecraft:stone", "give extendedredstonepower:greenstone_comparator", "use 5 64 8 up", "give minecraft:redstone 3",
                "use 5 65 8 up");
        scene.level().m_7731_(new BlockPos(4, 65, 8), analogBlock.m_49966_(), 3);
        scene.run("tick 5");
        // The value 9 lands in red only; green reads 0.
        assertEquals("9/0/-", scene.power(5, 65, 8));
    }

    @Test
    void leverBecomesDoubleLeverWhoseHalvesSwitchRedAndGreen() {
        scene.fill("minecraft:stone", 3, 64, 0, 4, 0);
        scene.run("set 3 65 0 minecraft:lever[face=floor,facing=north]", "give minecraft:redstone", "use 4 64 0 up",
                "give extendedredstonepower:greenstone_dust", "use 4 65 0 up", "give minecraft:lever");
        // Using a lever item on a lever next to a red-and-green wire turns it into a double lever
        // with both halves off.
        assertEquals(List.of("result CONSUME", "hand 0 minecraft:air"), scene.run("use 3 65 0 up"));
        assertEquals("extendedredstonepower:double_lever[face=floor,facing=north,powered_green=false,powered_red=false]", scene.block(3, 65, 0));

        // A click on the west half at x 3.25 toggles red, and one on the east half at x 3.75
        // toggles green; the wire shows each half independently.
        scene.run("use 3 65 0 up 3.25 65.1 0.5");
        assertEquals("extendedredstonepower:double_lever[face=floor,facing=north,powered_green=false,powered_red=true]", scene.block(3, 65, 0));
        assertEquals("15/0/-", scene.power(4, 65, 0));
        scene.run("use 3 65 0 up 3.75 65.1 0.5");
        assertEquals("15/15/-", scene.power(4, 65, 0));
        scene.run("use 3 65 0 up 3.25 65.1 0.5");
        assertEquals("0/15/-", scene.power(4, 65, 0));
    }

    @Test
    void multicolourBlockFollowsPowerAndTransmitterSendsItSixteenAhead() {
        // A lone multicolour block shows its base colour; a green-and-red mixstone block beside it
        // changes the colour, and removing that block restores the base.
        scene.run("set 3 70 5 extendedredstonepower:multicolor_block");
        assertEquals("#ff4c4c4c", scene.color(3, 70, 5));
        scene.run("set 4 70 5 extendedredstonepower:mixstone_block_green[greenstone=true,redstone=true]");
        assertEquals("#ffffff4c", scene.color(3, 70, 5));
        scene.run("set 4 70 5 minecraft:air");
        assertEquals("#ff4c4c4c", scene.color(3, 70, 5));

        // The transmitter at x 2 facing east, fed blue by the block at z 1, colours the block
        // sixteen ahead at x 18 but not the one at x 19.
        scene.run("set 2 65 0 extendedredstonepower:redstone_transmitter[facing=east]", "set 18 65 0 extendedredstonepower:multicolor_block",
                "set 19 65 0 extendedredstonepower:multicolor_block", "set 2 65 1 extendedredstonepower:mixstone_block_blue[bluestone=true]");
        assertEquals("#ff4c4cff", scene.color(18, 65, 0));
        assertEquals("#ff4c4c4c", scene.color(19, 65, 0));

        // Using the transmitter sets mode=enable.
        assertEquals(List.of("result SUCCESS"), scene.run("use 2 65 0 up"));
        assertEquals("extendedredstonepower:redstone_transmitter[facing=east,mode=enable]", scene.block(2, 65, 0));
    }

    @Test
    void oreLightsOnClickGoesOutOnRandomTickAndGivesExperience() {
        // Using the ore lights it, and the next tick puts it out.
        scene.run("set 3 64 0 extendedredstonepower:greenstone_ore", "use 3 64 0 up");
        assertEquals("extendedredstonepower:greenstone_ore[lit=true]", scene.block(3, 64, 0));
        scene.run("tick");
        assertEquals("extendedredstonepower:greenstone_ore[lit=false]", scene.block(3, 64, 0));

        List<String> broken = scene.run("hit 3 64 0 up");
        // Breaking drops the ore itself and between 1 and 5 experience.
        assertEquals("dropped 1 extendedredstonepower:greenstone_ore", broken.get(0));
        assertTrue(broken.get(1).matches("xp [1-5]"), broken.toString());

        // START must contain the biome modifier that adds both placed ores to overworld
        // underground ores.
        assertTrue(Scene.START.contains("biome_modifier extendedredstonepower:add_ores forge:add_features #minecraft:is_overworld underground_ores"
                + " extendedredstonepower:greenstone_ore_placed extendedredstonepower:bluestone_ore_placed"));
    }
}
