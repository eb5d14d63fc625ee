// Stand-in for Minecraft's text, translated by the loaded lang files.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public record Component(String key, Object... args) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object[] filled = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // Bad placeholders throw here; Minecraft shows the raw text instead.
        return String.format(LANGUAGE.getOrDefault(key, key), filled);
    }
}
