/*
 * Checks the client side of the mod through Scene commands: the per-colour debug lines, both from
 * show and from a posted DebugText event, and the colour handlers. The first test sets a
 * green-and-blue wire fed by a green mixstone block next to a vanilla wire fed by a redstone
 * block. The second compares the hex colour strings reported for several parts.
 */
package dramelor.extendedredstonepower;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

class ClientTest {
    private final Scene scene = new Scene();

    private List<String> debugLines(int x, int y, int z) {
        // Keeps only lines prefixed "debug ", dropping the block and colour lines that show also
        // prints.
        return scene.show(x, y, z).stream().filter(l -> l.startsWith("debug ")).toList();
    }

    @Test
    void debugOverlayShowsPowerPerColour() {
        scene.fill("minecraft:stone", 3, 64, 0, 6, 0);
        scene.run("give extendedredstonepower:greenstone_dust", "use 3 64 0 up", "give extendedredstonepower:bluestone_dust", "use 3 65 0 up",
                "set 2 65 0 extendedredstonepower:mixstone_block_green[greenstone=true]", "set 5 65 0 minecraft:redstone_wire",
                "set 6 65 0 minecraft:redstone_wire", "set 7 65 0 minecraft:redstone_block");
        // A dash marks an absent colour: the wire got green then blue dust, so red is absent,
        // green is 15 from the block at x 2 and blue is 0.
        assertEquals(List.of("debug power_red: -", "debug power_green: 15", "debug power_blue: 0"), debugLines(3, 65, 0));
        // Fed from the redstone block at x 7 through the wire at x 6, the wire at x 5 reads 14 in
        // red only.
        assertEquals(List.of("debug power_red: 14", "debug power_green: -", "debug power_blue: -"), debugLines(5, 65, 0));
        // Plain stone prints no debug lines.
        assertEquals(List.of(), debugLines(3, 64, 0));

        // Aiming the client's hit result at the wire makes the event handler add the same values
        // to the right-hand list, without the "debug " prefix.
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(new Vec3(4.0, 65.03, 0.5), Direction.EAST, new BlockPos(3, 65, 0), false);
        CustomizeGuiOverlayEvent.DebugText debug = new CustomizeGuiOverlayEvent.DebugText(new ArrayList<>(), new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(debug);
        assertEquals(List.of("power_red: -", "power_green: 15", "power_blue: 0"), debug.getRight());
    }

    @Test
    void colourHandlersColourPartsByTheirPower() {
        scene.fill("minecraft:stone", 3, 64, 0, 4, 0);
        scene.run("give extendedredstonepower:greenstone_dust", "use 3 64 0 up", "give extendedredstonepower:bluestone_dust", "use 3 65 0 up",
                "set 2 65 0 extendedredstonepower:mixstone_block_green[greenstone=true]", "give extendedredstonepower:greenstone_torch",
                "use 4 64 0 up", "set 6 65 0 extendedredstonepower:mixstone_block_red[redstone=true,bluestone=true]",
                "set 8 65 0 extendedredstonepower:multicolor_block", "set 8 65 1 extendedredstonepower:mixstone_block_green[greenstone=true]");
        // Parts in different powered colours must give different colours: the wire, the green
        // torch, the red-and-blue block, and the multicolour block next to a green mixstone block.
        assertEquals("#ff00ff4c", scene.color(3, 65, 0));
        assertEquals("#ff00fd00", scene.color(4, 65, 0));
        assertEquals("#ffd214d2", scene.color(6, 65, 0));
        assertEquals("#ff4cff4c", scene.color(8, 65, 0));
    }
}
