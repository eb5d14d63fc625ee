/*
 * Defines the client-side alert settings through one shared ModConfigSpec builder. Each public
 * field is a handle whose get() returns the current loaded value. SPEC is built from every entry
 * defined before it.
 */
package com.brarorel.durabilityding;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Master toggle for durability alerts")
            .define("enabled", true);

    public static final ModConfigSpec.ConfigValue<List<? extends Integer>> THRESHOLDS = BUILDER
            .comment("Durability percentages that trigger an alert when crossed (1-99)")
            .defineListAllowEmpty("thresholds", List.of(25, 10, 5), () -> 10, Config::validThreshold);

    public static final ModConfigSpec.BooleanValue PLAY_SOUND = BUILDER
            .comment("Play a ding sound on alert (pitch rises as durability gets lower)")
            .define("playSound", true);

    public static final ModConfigSpec.DoubleValue SOUND_VOLUME = BUILDER
            .comment("Volume of the alert sound")
            .defineInRange("soundVolume", 0.8, 0.0, 1.0);

    public static final ModConfigSpec.BooleanValue SHOW_ACTION_BAR = BUILDER
            .comment("Show an action bar message on alert")
            .define("showActionBar", true);

    public static final ModConfigSpec.BooleanValue SHOW_HUD_FLASH = BUILDER
            .comment("Flash the endangered item above the hotbar")
            .define("showHudFlash", true);

    public static final ModConfigSpec.IntValue FLASH_DURATION_TICKS = BUILDER
            .comment("How long the HUD flash stays on screen, in ticks (20 = 1 second)")
            .defineInRange("flashDurationTicks", 50, 10, 200);

    public static final ModConfigSpec.BooleanValue INCLUDE_ARMOR = BUILDER
            .comment("Also watch equipped armor (including elytra)")
            .define("includeArmor", true);

    /**
     * Static fields initialize in textual order, so SPEC has to stay below every define; moved
     * higher, the later entries would be left out of the built spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private static boolean validThreshold(Object obj) {
        // Rejects non-Integer values as well as out-of-range ones: 0 and 100 fail, while 1 and 99
        // pass.
        return obj instanceof Integer i && i >= 1 && i <= 99;
    }
}
