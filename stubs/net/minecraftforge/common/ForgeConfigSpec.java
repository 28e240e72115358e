// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: a built set of config values that hold their defaults until set; no file is read or written (Forge is not to be had).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(values);
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder() {
        }

        /** Opens a section ("a.b" opens two). */
        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop off more folders than available");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /** Comments only go into the config file, which is not written here. */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(Arrays.asList(path.split("\\."))), defaultValue));
        }

        /**
         * Forge corrects a loaded value outside min..max back to the default; this stub keeps
         * neither bound, so no value is ever corrected.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            if (min > max) throw new IllegalArgumentException("Range min must be less then max.");
            return add(new IntValue(fullPath(Arrays.asList(path.split("\\."))), defaultValue));
        }

        /**
         * The elementValidator is ignored and the default list is fetched once here; Forge checks
         * each element of a loaded list with it.
         */
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                                                                      Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(fullPath(path), defaultSupplier.get()));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        private List<String> fullPath(List<String> path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(path);
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.value = defaultValue;
        }

        /**
         * Gives the default or the last set value at once, where Forge throws before the config is
         * loaded.
         */
        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        /** Forge writes the config file here; the value already lives in memory, and no file is kept. */
        public void save() {
        }

        @Override
        public String toString() {
            return String.join(".", path) + "=" + value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue) {
            super(path, defaultValue);
        }
    }
}
