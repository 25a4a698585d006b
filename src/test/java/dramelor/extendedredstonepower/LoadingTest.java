/*
 * Checks mod loading: START must list the registry counts and the common config must hold its
 * defaults, and placing plain redstone dust must then give the mod's mixed wire.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadingFillsRegistriesWritesConfigAndListensOnForgeBus() throws Exception {
        // The message argument prints all of START when the check fails.
        assertTrue(Scene.START.containsAll(List.of("registry block 65", "registry item 19", "registry block_entity_type 2",
                "registry worldgen/configured_feature 2", "registry worldgen/placed_feature 2")), Scene.START.toString());

        String config = Files.readString(Scene.CONFIG);
        // By default only wire placement is off; the torch, repeater, comparator and block keep
        // the vanilla placement.
        for (String setting : List.of("\"place regular redstone wire\" = false", "\"place regular redstone torch\" = true",
                "\"place regular repeater\" = true", "\"place regular comparator\" = true", "\"place regular redstone block\" = true")) {
            assertTrue(config.contains(setting), setting);
        }

        Scene scene = new Scene();
        scene.run("set 3 64 0 minecraft:stone", "give minecraft:redstone");
        // The hand is empty after the use, so the single dust was consumed.
        assertEquals(List.of("result CONSUME", "hand 0 minecraft:air"), scene.run("use 3 64 0 up"));
        assertEquals("extendedredstonepower:mixed_wire[east=none,north=none,south=none,west=none]", scene.block(3, 65, 0));
        // The new wire carries red at 0, with green and blue absent.
        assertEquals("0/-/-", scene.power(3, 65, 0));
    }
}
