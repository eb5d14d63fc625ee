/*
 * Mod entry point whose constructor registers Config.SPEC as a CLIENT-type config, so the loader
 * reads and saves the alert settings for this mod.
 */
package com.brarorel.durabilityding;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(DurabilityDing.MODID)
public class DurabilityDing {
    public static final String MODID = "durabilityding";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DurabilityDing(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
