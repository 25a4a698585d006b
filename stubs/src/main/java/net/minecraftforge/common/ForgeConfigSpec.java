// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public boolean isLoaded() {
        return config != null;
    }

    public void load(Path file) throws IOException {
        Config.setInsertionOrderPreserved(true);
        boolean changed = !Files.exists(file);
        CommentedConfig loaded;
        if (changed) {
            loaded = TomlFormat.newConfig();
        } else {
            try (Reader reader = Files.newBufferedReader(file)) {
                loaded = new TomlParser().parse(reader);
            }
        }
        for (ConfigValue<?> value : values) {
            Object current = loaded.get(value.path);
            if (current == null || current.getClass() != value.defaultValue.getClass()) {
                loaded.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null && !value.comment.equals(loaded.getComment(value.path))) {
                loaded.setComment(value.path, value.comment);
                changed = true;
            }
        }
        if (changed) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                new TomlWriter().write(loaded, writer);
            }
        }
        config = loaded;
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec[] spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;

        ConfigValue(ForgeConfigSpec[] spec, List<String> path, T defaultValue, String comment) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public List<String> getPath() {
            return path;
        }

        public T get() {
            if (spec[0] == null || !spec[0].isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            // Reads the live config on every call, whereas Forge's value caches the result until
            // the config is reloaded.
            return spec[0].config.get(path);
        }

        public void set(T value) {
            get();
            spec[0].config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec[] spec, List<String> path, boolean defaultValue, String comment) {
            super(spec, path, defaultValue, comment);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final ForgeConfigSpec[] spec = new ForgeConfigSpec[1];
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            // A pending comment is dropped here; in Forge's builder a comment given before push
            // becomes the section's comment.
            comment = null;
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(spec, fullPath(path), defaultValue, takeComment()));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(spec, fullPath(path), defaultValue, takeComment()));
        }

        public ForgeConfigSpec build() {
            spec[0] = new ForgeConfigSpec(List.copyOf(values));
            return spec[0];
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private String takeComment() {
            String c = comment;
            comment = null;
            return c;
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }
}
