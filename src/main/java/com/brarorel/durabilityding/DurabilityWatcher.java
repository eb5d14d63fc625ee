package com.brarorel.durabilityding;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = DurabilityDing.MODID, value = Dist.CLIENT)
public class DurabilityWatcher {

    // Armor (4, only when includeArmor) + mainhand + offhand
    private static final int SLOT_COUNT = 6;

    /**
     * Index 0-3 armor, 4 main hand, 5 off hand. Stores copies, not the live stacks.
     */
    private static final ItemStack[] lastStacks = new ItemStack[SLOT_COUNT];
    /**
     * 100 is the neutral baseline, so an empty slot can never look like a drop.
     */
    private static final int[] lastPct = new int[SLOT_COUNT];

    static {
        reset();
    }

    private static void reset() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            lastStacks[i] = ItemStack.EMPTY;
            lastPct[i] = 100;
        }
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) {
            // Not in a world: forget all tracked stacks and pending flashes.
            reset();
            FlashOverlay.clear();
            return;
        }

        // Always tick flashes so they expire; gate only NEW alerts and checking on the toggle.
        FlashOverlay.tick();
        if (!Config.ENABLED.get()) {
            return;
        }

        Inventory inv = player.getInventory();
        if (Config.INCLUDE_ARMOR.get()) {
            NonNullList<ItemStack> armor = inv.armor;
            for (int i = 0; i < 4; i++) {
                checkSlot(i, armor.get(i));
            }
        }
        checkSlot(4, player.getMainHandItem());
        checkSlot(5, player.getOffhandItem());
    }

    private static void checkSlot(int slot, ItemStack stack) {
        ItemStack prev = lastStacks[slot];

        if (stack.isEmpty() || !stack.isDamageableItem()) {
            // Empty or non-tool: not tracked; a later swap-in baselines silently via the branch below.
            lastStacks[slot] = ItemStack.EMPTY;
            lastPct[slot] = 100;
            return;
        }

        // Floored integer percent, e.g. max 250, damage 230 gives 100*20/250 = 8. The damageable
        // check above means max damage is not zero here.
        int pct = (int) Math.floor(100.0 * (stack.getMaxDamage() - stack.getDamageValue()) / stack.getMaxDamage());

        // isSameItem compares item type only, so swapping between two pickaxes of one type counts
        // as the same item and can alert.
        if (prev.isEmpty() || !ItemStack.isSameItem(prev, stack)) {
            // First seen or a different item now in this slot: baseline, never alert.
            lastStacks[slot] = stack.copy();
            lastPct[slot] = pct;
            return;
        }

        int prevPct = lastPct[slot];
        lastStacks[slot] = stack.copy();
        lastPct[slot] = pct;
        // A repair raises the baseline, so dropping past the same threshold again alerts again.
        if (pct >= prevPct) {
            return; // unchanged or repaired
        }

        // Fire only if a threshold was crossed going down; if several, use the one nearest the current
        // value (lowest), so the alert uses that threshold's wording, sound, and urgency.
        int crossed = -1;
        for (int t : Config.THRESHOLDS.get()) {
            // Strict > before and <= after. With 25,10,5, going from 27 to 9 crosses 25 and 10 and
            // picks 10. Landing exactly on a threshold fires. Sitting on it does not fire again.
            if (prevPct > t && pct <= t && (crossed == -1 || t < crossed)) {
                crossed = t;
            }
        }
        if (crossed != -1) {
            alert(stack, pct, crossed);
        }
    }

    private static void alert(ItemStack stack, int pct, int threshold) {
        Minecraft mc = Minecraft.getInstance();
        // Critical means no configured threshold is lower, so a single-entry list is always
        // critical.
        boolean critical = isLowestThreshold(threshold);

        if (Config.PLAY_SOUND.get()) {
            // Pitch rises as the threshold gets lower; highest for the lowest (critical) threshold.
            float pitch = critical ? 2.0F : (threshold <= 10 ? 1.6F : 1.2F);
            float volume = Config.SOUND_VOLUME.get().floatValue();
            mc.getSoundManager().play(SimpleSoundInstance.forUI(
                    SoundEvents.NOTE_BLOCK_BELL.value(), pitch, volume));
        }

        if (Config.SHOW_ACTION_BAR.get() && mc.player != null) {
            String key = critical
                    ? "durabilityding.message.critical"
                    : "durabilityding.message.low";
            // true sends it to the action bar instead of chat. The arguments are item name, then
            // percent.
            mc.player.displayClientMessage(Component.translatable(key, stack.getHoverName(), pct), true);
        }

        if (Config.SHOW_HUD_FLASH.get()) {
            FlashOverlay.push(stack, pct, Config.FLASH_DURATION_TICKS.get());
        }
    }

    private static boolean isLowestThreshold(int threshold) {
        for (int t : Config.THRESHOLDS.get()) {
            if (t < threshold) {
                return false;
            }
        }
        return true;
    }
}
