// Stand-in for Minecraft's Main.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;
import java.util.StringJoiner;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

public class Main {
    private final PrintStream out;
    private final Minecraft minecraft = Minecraft.m_91087_();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private Item handItem;
    private int handCount;

    public Main(PrintStream out) {
        this.out = out;
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
        setMode(GameType.SURVIVAL);
        handItem = player.m_21205_().m_41720_();
    }

    /**
     * Minecraft's client Main parses launch options and opens the game window; this one loads the
     * mod from the directory in the first argument, or run when none is given, prints ready, and
     * passes each non-blank input line, trimmed, to run until standard input ends.
     */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        Main main = new Main(System.out);
        ModLoader.loadMod(gameDir, System.out);
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                main.run(line.trim());
            }
        }
    }

    /**
     * After each command, failed ones included, run reports in a fixed order: items dropped into
     * the level, experience gained, then the main-hand item and count only when either changed
     * since the last report; drops and experience are reset, so each line reports only its own
     * effects.
     */
    public void run(String line) {
        out.println("> " + line);
        try {
            command(line.split("\\s+"));
        } catch (Exception e) {
            out.println("error: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
        }
        for (ItemStack stack : level.drops) {
            out.println("dropped " + stack.m_41613_() + " " + Registry.f_122827_.m_7981_(stack.m_41720_()));
        }
        level.drops.clear();
        if (level.experience != 0) {
            out.println("xp " + level.experience);
            level.experience = 0;
        }
        ItemStack hand = player.m_21205_();
        if (hand.m_41720_() != handItem || hand.m_41613_() != handCount) {
            handItem = hand.m_41720_();
            handCount = hand.m_41613_();
            out.println("hand " + handCount + " " + Registry.f_122827_.m_7981_(handItem));
        }
    }

    private void command(String[] a) {
        switch (a[0]) {
            case "mode" -> setMode(switch (arg(a, 1)) {
                case "survival" -> GameType.SURVIVAL;
                case "creative" -> GameType.CREATIVE;
                default -> throw new IllegalArgumentException("unknown mode " + a[1]);
            });
            case "give" -> {
                Item item = Registry.f_122827_.m_7745_(new ResourceLocation(arg(a, 1)));
                if (item == null) {
                    throw new IllegalArgumentException("unknown item " + a[1]);
                }
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1));
            }
            case "look" -> {
                Direction dir = direction(arg(a, 1));
                if (dir.m_122434_() == Direction.Axis.Y) {
                    throw new IllegalArgumentException("not a horizontal direction: " + a[1]);
                }
                player.setFacing(dir);
            }
            case "key" -> key(arg(a, 1), arg(a, 2));
            case "set" -> level.m_7731_(pos(a), parseState(arg(a, 4)), 3);
            case "use" -> {
                BlockHitResult hit = hit(a);
                minecraft.f_91077_ = hit;
                InteractionResult result = player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, hit);
                out.println("result " + result);
            }
            case "hit" -> {
                BlockHitResult hit = hit(a);
                minecraft.f_91077_ = hit;
                player.f_8941_.hitBlock(pos(a), direction(arg(a, 4)));
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    level.m_8793_(() -> true);
                }
            }
            case "show" -> show(pos(a));
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private void setMode(GameType mode) {
        player.m_143403_(mode);
        minecraft.f_91072_.m_105279_(mode);
    }

    private void key(String letter, String upDown) {
        if (letter.length() != 1 || !Character.isLetter(letter.charAt(0)) || !(upDown.equals("down") || upDown.equals("up"))) {
            throw new IllegalArgumentException("usage: key <letter> down|up");
        }
        int code = GLFW.GLFW_KEY_A + Character.toLowerCase(letter.charAt(0)) - 'a';
        KeyMapping key = ModLoader.KEY_MAPPINGS.stream().filter(k -> k.getKey().m_84873_() == code).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no key mapping for " + letter));
        key.m_7249_(upDown.equals("down"));
    }

    private void show(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        out.println("block " + describe(state));
        BlockEntity be = level.m_7702_(pos);
        if (be != null) {
            out.println("data " + be.m_187482_());
        }
        minecraft.f_91077_ = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        CustomizeGuiOverlayEvent.DebugText debug = new CustomizeGuiOverlayEvent.DebugText(new ArrayList<>(), new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(debug);
        debug.getLeft().forEach(l -> out.println("debug " + l));
        debug.getRight().forEach(l -> out.println("debug " + l));
        int color = minecraft.m_91298_().m_92577_(state, level, pos, 0);
        if (color != -1) {
            out.printf("color #%08x%n", color);
        }
        RenderType layer = ItemBlockRenderTypes.getRenderLayer(block);
        if (layer != null) {
            out.println("layer " + layer);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String describe(BlockState state) {
        StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
        for (Map.Entry<Property<?>, Comparable<?>> e : state.m_61148_().entrySet()) {
            props.add(e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_((Comparable) e.getValue()));
        }
        return Registry.f_122824_.m_7981_(state.m_60734_()) + props.toString();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static BlockState parseState(String spec) {
        int bracket = spec.indexOf('[');
        String id = bracket < 0 ? spec : spec.substring(0, bracket);
        Block block = Registry.f_122824_.m_7745_(new ResourceLocation(id));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + id);
        }
        BlockState state = block.m_49966_();
        if (bracket < 0) {
            return state;
        }
        if (!spec.endsWith("]")) {
            throw new IllegalArgumentException("bad block state " + spec);
        }
        for (String pair : spec.substring(bracket + 1, spec.length() - 1).split(",")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            Property property = state.m_61148_().keySet().stream().filter(p -> p.m_61708_().equals(kv[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException(id + " has no property " + kv[0]));
            Optional<Comparable> value = kv.length == 2 ? property.m_6215_(kv[1]) : Optional.empty();
            state = (BlockState) state.m_61124_(property, value.orElseThrow(() -> new IllegalArgumentException("bad value for " + pair)));
        }
        return state;
    }

    private static BlockHitResult hit(String[] a) {
        BlockPos pos = pos(a);
        Direction face = direction(arg(a, 4));
        Vec3 point = a.length >= 8
                ? new Vec3(Double.parseDouble(a[5]), Double.parseDouble(a[6]), Double.parseDouble(a[7]))
                : new Vec3(pos.m_123341_() + 0.5 + 0.5 * face.m_122429_(), pos.m_123342_() + 0.5 + 0.5 * face.m_122430_(),
                        pos.m_123343_() + 0.5 + 0.5 * face.m_122431_());
        return new BlockHitResult(point, face, pos, false);
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(arg(a, 1)), Integer.parseInt(arg(a, 2)), Integer.parseInt(arg(a, 3)));
    }

    private static Direction direction(String name) {
        Direction dir = Direction.m_122402_(name);
        if (dir == null) {
            throw new IllegalArgumentException("unknown direction " + name);
        }
        return dir;
    }

    private static String arg(String[] a, int i) {
        if (i >= a.length) {
            throw new IllegalArgumentException("missing argument " + i + " for " + a[0]);
        }
        return a[i];
    }
}
