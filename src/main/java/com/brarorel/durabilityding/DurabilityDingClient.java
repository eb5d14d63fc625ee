/*
 * Client-only entry point. The constructor lets the mod list open NeoForge's generic configuration
 * screen for this mod's settings. The static subscriber adds a FlashOverlay layer drawn above all
 * others, so flashes pushed by DurabilityWatcher show over the HUD.
 */
package com.brarorel.durabilityding;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = DurabilityDing.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = DurabilityDing.MODID, value = Dist.CLIENT)
public class DurabilityDingClient {
    public DurabilityDingClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // Only one layer instance is registered; its flash list is static, so pushes from anywhere
        // are drawn by it.
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(DurabilityDing.MODID, "durability_flash"),
                new FlashOverlay());
    }
}
