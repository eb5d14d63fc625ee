/*
 * Keeps a small static list of alert flashes and draws them as a centred row above the hotbar.
 * DurabilityWatcher calls push on each alert, tick once per client tick to count entries down and
 * drop expired ones, and clear when no world is loaded. render reads the same list every frame.
 * The list never exceeds MAX_VISIBLE entries, and the oldest is dropped first.
 */
package com.brarorel.durabilityding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/** Shows items that just crossed a durability threshold as a row above the hotbar. */
public class FlashOverlay implements LayeredDraw.Layer {

    private static final List<Flash> FLASHES = new ArrayList<>();
    private static final int MAX_VISIBLE = 4;
    /**
     * Horizontal spacing per entry in GUI pixels; the 20-pixel box leaves a gap between entries.
     */
    private static final int SLOT = 24;

    private static final class Flash {
        final ItemStack stack;
        final int pct;
        final int maxTicks;
        int ticksLeft;

        Flash(ItemStack stack, int pct, int duration) {
            this.stack = stack;
            this.pct = pct;
            this.maxTicks = duration;
            this.ticksLeft = duration;
        }
    }

    static void push(ItemStack stack, int pct, int duration) {
        // One entry per item: re-alerting replaces the old entry with a fresh one at the end.
        FLASHES.removeIf(f -> ItemStack.isSameItem(f.stack, stack));
        FLASHES.add(new Flash(stack.copy(), pct, duration));
        while (FLASHES.size() > MAX_VISIBLE) {
            // Trims from the front, so a fifth push evicts the oldest entry.
            FLASHES.remove(0);
        }
    }

    static void tick() {
        Iterator<Flash> it = FLASHES.iterator();
        while (it.hasNext()) {
            // Pre-decrement: with a duration of 50, the entry is removed on the 50th tick after
            // the push.
            if (--it.next().ticksLeft <= 0) {
                it.remove();
            }
        }
    }

    static void clear() {
        FLASHES.clear();
    }

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (FLASHES.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        if (mc.options.hideGui) {
            return;
        }

        int centerX = guiGraphics.guiWidth() / 2;
        int y = guiGraphics.guiHeight() - 60; // just above the hotbar
        int totalWidth = FLASHES.size() * SLOT;
        // Centres the row. For example, a GUI width of 480 with 3 flashes gives a total width of
        // 72, so x starts at 204.
        int x = centerX - totalWidth / 2;

        for (Flash flash : FLASHES) {
            // The colour follows the item's current percentage, not the threshold: red at 5 or
            // below, orange at 10 or below, yellow otherwise.
            int color = flash.pct <= 5 ? 0xE04040 : (flash.pct <= 10 ? 0xE08030 : 0xE0C020);
            float pulse = 0.5F + 0.5F * Mth.sin(flash.ticksLeft * 0.55F);
            // Stays at 1 until the last 30% of the duration. With maxTicks 50 it fades once
            // ticksLeft is below 15; at 6 it is 0.4.
            float fade = Math.min(1.0F, flash.ticksLeft / (0.3F * flash.maxTicks));
            // Goes into the fill's alpha byte. It peaks at 150, so the box is never fully opaque.
            int strength = (int) (150.0F * pulse * fade);

            guiGraphics.fill(x + 1, y - 2, x + 21, y + 18, (strength << 24) | color);
            guiGraphics.renderItem(flash.stack, x + 3, y);
            guiGraphics.drawCenteredString(mc.font, flash.pct + "%", x + 11, y + 20, 0xFF000000 | color);
            x += SLOT;
        }
    }
}
