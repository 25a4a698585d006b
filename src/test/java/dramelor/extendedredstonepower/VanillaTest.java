/*
 * Checks which blocks the vanilla redstone items place and how the mod's dusts convert vanilla
 * parts. placeVanillaItems places the five items on fresh columns and returns the short block ids.
 * The first test compares those ids under the default config, under an inverted config, and while
 * the invert key is held.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

import dramelor.extendedredstonepower.core.config.Config;

class VanillaTest {
    /**
     * Ids expected when every choice is inverted: plain wire becomes vanilla and the others become
     * mod blocks.
     */
    private static final List<String> MOD_PARTS = List.of("redstone_wire", "mixed_torch", "mixed_repeater", "mixed_comparator", "mixstone_block_red");

    private final Scene scene = new Scene();
    /**
     * Column shared by all placeVanillaItems calls in a test, so each call uses five new columns:
     * 2 to 6, then 7 to 11, then 12 to 16.
     */
    private int x = 2;

    private List<String> placeVanillaItems() {
        List<String> placed = new ArrayList<>();
        for (String item : List.of("redstone", "redstone_torch", "repeater", "comparator", "redstone_block")) {
            scene.run("set " + x + " 64 5 minecraft:stone", "give minecraft:" + item, "use " + x + " 64 5 up");
            // The regex strips the namespace and any property list, so
            // "minecraft:repeater[delay=1]" becomes "repeater".
            placed.add(scene.block(x++, 65, 5).replaceAll(".*:|\\[.*", ""));
        }
        return placed;
    }

    @Test
    void configAndInvertKeyChooseModOrVanillaParts() throws Exception {
        // With the defaults only the wire is replaced.
        assertEquals(List.of("mixed_wire", "redstone_torch", "repeater", "comparator", "redstone_block"), placeVanillaItems());

        String config = Files.readString(Scene.CONFIG);
        try {
            // Three replaces swap every boolean: false first becomes a marker so the true-to-false
            // step cannot touch it, then the marker becomes true.
            Files.writeString(Scene.CONFIG, config.replace("= false", "= x").replace("= true", "= false").replace("= x", "= true"));
            Config.SPEC.load(Scene.CONFIG);
            assertEquals(MOD_PARTS, placeVanillaItems());
        } finally {
            // Restores and reloads the file even when the check fails, so later tests see the
            // defaults.
            Files.writeString(Scene.CONFIG, config);
            Config.SPEC.load(Scene.CONFIG);
        }

        // Holding key i inverts the choice just as the swapped config did; the finally block
        // releases it.
        scene.run("key i down");
        try {
            assertEquals(MOD_PARTS, placeVanillaItems());
        } finally {
            scene.run("key i up");
        }
    }

    @Test
    void greenstoneAndBluestoneDustConvertVanillaParts() {
        scene.fill("minecraft:stone", 2, 64, 5, 11, 5);
        // On stone, greenstone dust goes on the wire, torch and repeater, and bluestone dust on
        // the comparator and the redstone block; the wire at x 11 stays vanilla.
        scene.run("set 2 65 5 minecraft:redstone_wire", "set 4 65 5 minecraft:redstone_torch", "set 6 65 5 minecraft:repeater[facing=east]",
                "set 8 65 5 minecraft:comparator[facing=east]", "set 10 65 5 minecraft:redstone_block", "set 11 65 5 minecraft:redstone_wire",
                "set 12 66 5 minecraft:stone", "set 12 66 6 minecraft:redstone_wall_torch[facing=south]",
                "give extendedredstonepower:greenstone_dust 64", "use 2 65 5 up", "use 4 65 5 up", "use 6 65 5 up",
                "give extendedredstonepower:bluestone_dust 64", "use 8 65 5 up");
        // Of the 64 bluestone dust, 56 remain after the comparator and the block.
        assertEquals(List.of("result CONSUME", "hand 56 extendedredstonepower:bluestone_dust"), scene.run("use 10 65 5 up"));
        // The vanilla wire beside the converted block still reads 15.
        assertEquals("minecraft:redstone_wire[power=15]", scene.block(11, 65, 5));
        assertEquals("extendedredstonepower:mixed_wire[east=none,north=none,south=none,west=none]", scene.block(2, 65, 5));
        // The converted wire keeps red and adds green, both 0 with no source.
        assertEquals("0/0/-", scene.power(2, 65, 5));
        assertEquals("extendedredstonepower:mixed_torch[lit=true,torchtyp=normal]", scene.block(4, 65, 5));
        assertEquals("15/15/-", scene.power(4, 65, 5));
        // The converted repeater has delay 1 and is unpowered.
        assertEquals("extendedredstonepower:mixed_repeater[delay=1,facing=east,locked=false,powered=false]", scene.block(6, 65, 5));
        assertEquals("0/0/-", scene.power(6, 65, 5));
        assertEquals("extendedredstonepower:mixed_comparator[facing=east,mode=compare,powered=false]", scene.block(8, 65, 5));
        // The comparator gained blue, so green is absent.
        assertEquals("0/-/0", scene.power(8, 65, 5));
        // The redstone block becomes a red mixstone block with blue added.
        assertEquals("extendedredstonepower:mixstone_block_red[bluestone=true,greenstone=false,redstone=true]", scene.block(10, 65, 5));

        // A wall torch takes one dust and becomes the wall variant, lit in red and blue.
        assertEquals(List.of("result CONSUME", "hand 55 extendedredstonepower:bluestone_dust"), scene.run("use 12 66 6 up"));
        assertEquals("extendedredstonepower:mixed_torch_wall[facing=south,lit=true,torchtyp=normal]", scene.block(12, 66, 6));
        assertEquals("15/-/15", scene.power(12, 66, 6));

        Minecraft.m_91087_().f_91072_.m_105279_(GameType.CREATIVE);
        scene.run("set 13 64 5 minecraft:stone", "set 13 65 5 minecraft:redstone_wire");
        // In creative mode, converting the wire still uses one dust.
        assertEquals(List.of("result CONSUME", "hand 54 extendedredstonepower:bluestone_dust"), scene.run("use 13 65 5 up"));
    }
}
