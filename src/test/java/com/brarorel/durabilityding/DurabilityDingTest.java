/*
 * Drives the mod through the stub client: each test builds a new Minecraft, which loads the mod,
 * puts a 250-durability pickaxe in the main hand, and steps it with tick, which sets the damage
 * and posts one client tick. Results come from what the stubs record: sounds, action-bar messages
 * and one HUD frame's drawn lines.
 */
package com.brarorel.durabilityding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DurabilityDingTest {
    private static final String BELL = "minecraft:block.note_block.bell pitch ";
    private final ItemStack pickaxe = new ItemStack("Iron Pickaxe", 250);
    private Minecraft client;
    private List<String> played;

    @BeforeEach
    void load() throws Exception {
        client = new Minecraft();
        played = client.getSoundManager().played;
        client.player.mainHand = pickaxe;
        // A first tick at full durability, so later damage in each test counts as a drop from
        // 100%.
        tick(0);
    }

    private void tick(int damage) {
        pickaxe.setDamageValue(damage);
        client.tick();
    }

    @Test
    void loadRegistersTheClientConfigAndTheLayer() {
        assertEquals(Config.SPEC, client.container.configs.get(ModConfig.Type.CLIENT));
        assertEquals("[durabilityding:durability_flash]", client.layers.keySet().toString());
    }

    @Test
    void alertRingsShowsAndFlashesAboveTheHotbar() {
        // 190 damage leaves 60 of 250, 24%, under the default 25% level.
        tick(190);
        assertEquals(List.of(BELL + "1.2 volume 0.8"), played);
        assertEquals(List.of("action bar: Iron Pickaxe is down to 24% durability"), client.player.messages);
        assertEquals(List.of("box 202,178 to 222,198 colour 7fe0c020", "item Iron Pickaxe at 204,180",
                "text 24% at 212,200 colour ffe0c020"), client.frame());
    }

    @Test
    void flashShowsOncePerItemHidesWithTheGuiAndExpiresEvenWhenDisabled() {
        tick(190);
        // A second alert for the same item rings but adds no flash.
        tick(225);
        assertEquals(3, client.frame().size());
        client.options.hideGui = true;
        assertEquals(List.of(), client.frame());
        client.options.hideGui = false;
        client.openConfigScreen().set("enabled", "false");
        // With the mod disabled, the 4% ticks ring nothing, yet the flash lasts through these 49
        // ticks and is gone one tick later.
        for (int i = 1; i < 50; i++) {
            tick(240);
        }
        assertEquals(3, client.frame().size());
        client.tick();
        assertEquals(List.of(), client.frame());
        assertEquals(2, played.size());
    }

    @Test
    void configScreenRefusesBadValuesAndMovesTheAlert() {
        // The list 0,7 is refused, so the defaults 25, 10, 5 remain.
        client.openConfigScreen().set("thresholds", "0,7");
        assertEquals(List.of(25, 10, 5), Config.THRESHOLDS.get());
        client.openConfigScreen().set("thresholds", "50");
        // 130 damage leaves 48%, under the only level, 50%.
        tick(130);
        assertEquals(List.of(BELL + "2.0 volume 0.8"), played);
    }

    @Test
    void alertsFireOnCrossingDownAndTrackingStartsOverForNewItemsAndWorlds() {
        // Going from 100% to 10% passes 25 and 10 but rings once, at 1.6; the repeated tick rings
        // nothing.
        tick(225);
        tick(225);
        tick(240);
        // Repairing to full lets 24% ring again, at 1.2.
        tick(0);
        tick(190);
        tick(0);
        // With no level the frame draws nothing; after rejoining, the first item seen at 10% and
        // the new sword at 4% ring nothing.
        client.level = null;
        client.tick();
        assertEquals(List.of(), client.frame());
        client.level = "world";
        tick(225);
        client.player.mainHand = new ItemStack("Iron Sword", 250);
        client.player.mainHand.setDamageValue(240);
        client.tick();
        assertEquals(List.of(BELL + "1.6 volume 0.8", BELL + "2.0 volume 0.8", BELL + "1.2 volume 0.8"), played);
    }

    @Test
    void flashesKeepTheNewestFourAndArmorIsWatchedOnlyWithIncludeArmor() {
        List<ItemStack> armor = client.player.getInventory().armor;
        for (int i = 0; i < 4; i++) {
            armor.set(i, new ItemStack("Armor " + i, 100));
        }
        tick(190);
        // Each piece drops to 20%, so four armor flashes follow the pickaxe's and push it out of
        // the newest four.
        armor.forEach(a -> a.setDamageValue(80));
        client.tick();
        // With armor off, Armor 0 falling to 8% adds no flash.
        client.openConfigScreen().set("includeArmor", "false");
        armor.get(0).setDamageValue(92);
        client.tick();
        assertEquals(List.of("item Armor 0 at 168,180", "item Armor 1 at 192,180", "item Armor 2 at 216,180",
                "item Armor 3 at 240,180"), client.frame().stream().filter(s -> s.startsWith("item")).toList());
    }
}
