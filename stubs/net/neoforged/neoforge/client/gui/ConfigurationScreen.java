// Stand-in for NeoForge's config screen: lists and edits the client config; draws nothing.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

public class ConfigurationScreen extends Screen {
    public final List<ConfigValue<?>> entries;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        entries = container.configs.get(ModConfig.Type.CLIENT).values;
    }

    public ConfigValue<Object> entry(String path) {
        return (ConfigValue<Object>) entries.stream().filter(e -> e.path.equals(path)).findFirst().orElseThrow();
    }

    // Reads the text as the entry's type, a list as numbers split by commas; keeps it only if it passes the check.
    public boolean set(String path, String text) {
        ConfigValue<Object> entry = entry(path);
        Object value = !(entry.value instanceof List) ? new Gson().fromJson(text, entry.value.getClass())
                : text.isEmpty() ? List.of() : Arrays.stream(text.split(",")).map(Integer::valueOf).toList();
        if (entry.check.test(value)) {
            entry.value = value;
            return true;
        }
        return false;
    }

    public void addElement(String path) {
        ConfigValue<Object> entry = entry(path);
        List<Object> list = new ArrayList<>((List<?>) entry.value);
        list.add(entry.newElement.get());
        entry.value = list;
    }
}
