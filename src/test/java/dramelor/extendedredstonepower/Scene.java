/*
 * Test harness: the static block deletes the config and loads the mod once per class loading,
 * keeping every printed line in START. Each Scene then drives its own Main through text commands
 * and returns their output lines. The helpers wrap "set" and "show" and pull single fields from
 * show's output.
 */
package dramelor.extendedredstonepower;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

public final class Scene {
    public static final Path CONFIG = Path.of("config", "extendedredstonepower-common.toml");
    public static final List<String> START;

    static {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Deleting first makes loading write a config with defaults, which LoadingTest and
            // VanillaTest read.
            Files.deleteIfExists(CONFIG);
            ModLoader.loadMod(Path.of("."), new PrintStream(out, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A load failure aborts class initialization, so every test that uses Scene fails.
            throw new ExceptionInInitializerError(e);
        }
        START = out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Main main = new Main(new PrintStream(out, true, StandardCharsets.UTF_8));

    /**
     * Runs the commands in order and returns only the lines printed since the previous call, minus
     * lines starting "> "; this holds because the buffer is reset afterwards.
     */
    public List<String> run(String... commands) {
        for (String command : commands) {
            main.run(command);
        }
        List<String> lines = out.toString(StandardCharsets.UTF_8).lines().filter(l -> !l.startsWith("> ")).toList();
        out.reset();
        return lines;
    }

    /**
     * Sets one height y on every column from x1 to x2 and z1 to z2, inclusive; for example (3, 64,
     * 0, 6, 0) fills four positions.
     */
    public void fill(String block, int x1, int y, int z1, int x2, int z2) {
        for (int x = x1; x <= x2; x++) {
            for (int z = z1; z <= z2; z++) {
                run("set " + x + " " + y + " " + z + " " + block);
            }
        }
    }

    public List<String> show(int x, int y, int z) {
        return run("show " + x + " " + y + " " + z);
    }

    public String block(int x, int y, int z) {
        return value(show(x, y, z), "block ");
    }

    public String color(int x, int y, int z) {
        return value(show(x, y, z), "color ");
    }

    /**
     * Joins the text after ": " of each "debug power_" line with "/", giving strings such as
     * "15/-/0" in the order show prints them.
     */
    public String power(int x, int y, int z) {
        return show(x, y, z).stream().filter(l -> l.startsWith("debug power_"))
                .map(l -> l.substring(l.indexOf(": ") + 2)).collect(Collectors.joining("/"));
    }

    public Level level() {
        return Minecraft.m_91087_().f_91073_;
    }

    /**
     * Returns the text after the prefix on the first matching line, or null when no line matches.
     */
    private static String value(List<String> lines, String prefix) {
        return lines.stream().filter(l -> l.startsWith(prefix)).map(l -> l.substring(prefix.length())).findFirst().orElse(null);
    }
}
