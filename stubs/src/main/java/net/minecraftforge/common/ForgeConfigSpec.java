// Stand-in for Forge 47: a config specification: keys with comments, defaults and ranges; values read from the loaded file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig loadedData;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(values);
    }

    public boolean correctAndAttach(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            Object corrected = value.correct(current);
            if (corrected != current) {
                config.set(value.path, corrected);
                changed = true;
            }
            String comment = value.fullComment();
            if (comment != null && !comment.equals(config.getComment(value.path))) {
                config.setComment(value.path, comment);
                changed = true;
            }
        }
        this.loadedData = config;
        return changed;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * This builder has no push() or pop(), so currentPath stays empty and each key path comes
         * only from splitting the given name on dots; Forge's builder has both for nested
         * sections.
         */
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;

        public Builder comment(String comment) {
            pendingComment = pendingComment == null ? comment : pendingComment + "\n" + comment;
            return this;
        }

        /**
         * Only int and double ranges can be defined here; Forge's builder also defines plain,
         * boolean, enum, long and list values.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(this, fullPath(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(this, fullPath(path), defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("push() without a matching pop(): " + currentPath);
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
            for (ConfigValue<?> value : values) value.spec = spec;
            return spec;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(List.of(path.split("\\.")));
            return full;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = pendingComment;
            pendingComment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final Comparable<?> min;
        final Comparable<?> max;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(Builder builder, List<String> path, T defaultValue, Comparable<?> min, Comparable<?> max) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * Reads the loaded config on every call; Forge's ConfigValue caches the value after the
         * first read until the config is reloaded.
         */
        public T get() {
            if (spec == null || spec.loadedData == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            Object raw = spec.loadedData.get(path);
            return convert(raw);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        Object correct(Object current) {
            if (current == null) return defaultValue;
            if (defaultValue != null && !defaultValue.getClass().isInstance(current)) return defaultValue;
            return current;
        }

        String fullComment() {
            return comment == null ? null : " " + comment.replace("\n", "\n ");
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, List<String> path, int defaultValue, int min, int max) {
            super(builder, path, defaultValue, min, max);
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }

        @Override
        Object correct(Object current) {
            if (!(current instanceof Integer || current instanceof Long)) return defaultValue;
            long v = ((Number) current).longValue();
            if (v < (Integer) min || v > (Integer) max) return defaultValue;
            return current;
        }

        @Override
        String fullComment() {
            // The range is always written as min ~ max; Forge writes an open bound, such as ">
            // min" when max is the type's largest value.
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? " " + range : " " + comment.replace("\n", "\n ") + "\n " + range;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder builder, List<String> path, double defaultValue, double min, double max) {
            super(builder, path, defaultValue, min, max);
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }

        @Override
        Object correct(Object current) {
            if (!(current instanceof Number n)) return defaultValue;
            double v = n.doubleValue();
            if (Double.isNaN(v) || v < (Double) min || v > (Double) max) return defaultValue;
            return current;
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? " " + range : " " + comment.replace("\n", "\n ") + "\n " + range;
        }
    }
}
