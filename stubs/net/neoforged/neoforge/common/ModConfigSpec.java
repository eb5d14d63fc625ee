// Stand-in for NeoForge's config spec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();

    public static class ConfigValue<T> {
        public String path;
        public String comment;
        public T defaultValue;
        public Predicate<Object> check;
        public Supplier<?> newElement;
        public T value;

        /**
         * Returns null until registerConfig fills it, where the real get throws
         * IllegalStateException before the config is loaded.
         */
        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, defaultValue, Boolean.class::isInstance);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path, defaultValue, v -> v instanceof Double d && d >= min && d <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> entry = add(new ConfigValue<>(), path, defaultValue,
                    v -> v instanceof List<?> list && list.stream().allMatch(elementValidator));
            entry.newElement = newElementSupplier;
            return entry;
        }

        public ModConfigSpec build() {
            return spec;
        }

        private <T, V extends ConfigValue<T>> V add(V entry, String path, T defaultValue, Predicate<Object> check) {
            entry.path = path;
            entry.comment = comment;
            entry.defaultValue = defaultValue;
            entry.check = check;
            comment = null;
            spec.values.add(entry);
            return entry;
        }
    }
}
