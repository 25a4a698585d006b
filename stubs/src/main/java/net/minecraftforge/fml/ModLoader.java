// Stand-in for Forge's ModLoader.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void loadMod(Path gameDir, PrintStream out) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Class.forName("net.minecraft.world.level.block.Blocks", true, loader);
        Class.forName("net.minecraft.world.item.Items", true, loader);
        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        CommentedConfig toml;
        try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            toml = new TomlParser().parse(reader);
        }
        Path root = rootOf(modsToml);
        List<Class<?>> annotated = scan(root, loader);
        List<Config> mods = toml.get("mods");
        List<IEventBus> buses = new ArrayList<>();
        for (Config mod : mods) {
            String modId = mod.get("modId");
            out.println("mod " + modId + " \"" + mod.get("displayName") + "\" " + mod.get("version"));
            buses.add(construct(modId, annotated));
        }
        List<Registry<?>> registries = List.of(Registry.f_122824_, Registry.f_122827_, Registry.f_122830_, Registry.f_122826_,
                Registry.byKey(Registry.f_122881_), Registry.byKey(Registry.f_194567_));
        for (Registry<?> registry : registries) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        for (Config mod : mods) {
            String modId = mod.get("modId");
            for (Registry<?> registry : registries) {
                long count = registry.m_6566_().stream().filter(id -> id.m_135827_().equals(modId)).count();
                if (count > 0) {
                    out.println("registry " + registry.getRegistryKey().m_135782_().m_135815_() + " " + count);
                }
            }
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            config.getSpec().load(file);
            out.println("config " + config.getType().name().toLowerCase() + " " + file);
        }
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        buses.forEach(bus -> bus.post(common));
        common.runEnqueuedWork();
        buses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        buses.forEach(bus -> bus.post(keys));
        KEY_MAPPINGS.addAll(keys.getKeyMappings());
        RegisterColorHandlersEvent.Block colors = new RegisterColorHandlersEvent.Block(Minecraft.m_91087_().m_91298_());
        buses.forEach(bus -> bus.post(colors));
        buses.forEach(bus -> bus.post(new FMLLoadCompleteEvent()));
        reportBiomeModifiers(root, out);
    }

    private static IEventBus construct(String modId, List<Class<?>> annotated) throws Exception {
        ModLoadingContext.get().activeModId = modId;
        IEventBus modBus = FMLJavaModLoadingContext.begin().getModEventBus();
        Class<?> modClass = annotated.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No class annotated @Mod(\"" + modId + "\")"));
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> c : annotated) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers whose dist list includes Dist.CLIENT are registered, and an empty
            // modid matches every mod.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        return modBus;
    }

    private static Path rootOf(URL modsToml) throws Exception {
        URI uri = modsToml.toURI();
        if (uri.getScheme().equals("jar")) {
            String jar = uri.toString().substring(0, uri.toString().indexOf("!/"));
            return FileSystems.newFileSystem(URI.create(jar), Map.of()).getPath("/");
        }
        return Path.of(uri).getParent().getParent();
    }

    private static List<Class<?>> scan(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // Forge scans annotations itself; here a plain byte search for the Mod type
                // descriptor decides which class files get loaded, and they are loaded without
                // initialization.
                if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod")) {
                    continue;
                }
                String rel = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(rel.substring(0, rel.length() - ".class".length()), false, loader);
                if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    private static void reportBiomeModifiers(Path root, PrintStream out) throws Exception {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        Registry<?> placed = Registry.byKey(Registry.f_194567_);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(f -> f.getParent().endsWith("forge/biome_modifier") && f.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            String namespace = data.relativize(file).getName(0).toString();
            String name = file.getFileName().toString().replaceFirst("\\.json$", "");
            String json = Files.readString(file);
            List<String> features = new ArrayList<>();
            // Forge decodes biome modifiers with codecs; here regular expressions read only a
            // single string or a flat array of strings from the features field.
            Matcher field = Pattern.compile("\"features\"\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\")").matcher(json);
            if (field.find()) {
                Matcher names = STRING.matcher(field.group(1));
                while (names.find()) {
                    ResourceLocation id = new ResourceLocation(names.group(1));
                    if (placed.m_7745_(id) == null) {
                        throw new IllegalStateException("Unknown placed feature " + id + " in biome modifier " + namespace + ":" + name);
                    }
                    features.add(id.toString());
                }
            }
            out.println("biome_modifier " + namespace + ":" + name + " " + jsonString(json, "type") + " " + jsonString(json, "biomes")
                    + " " + jsonString(json, "step") + " " + String.join(" ", features));
        }
    }

    private static String jsonString(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "-";
    }
}
