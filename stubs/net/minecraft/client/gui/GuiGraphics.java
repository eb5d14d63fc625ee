// Stand-in for Minecraft's GUI drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Fixed at 427 by 240, while the real sizes follow the window and GUI scale.
     */
    public int guiWidth() {
        return 427;
    }

    public int guiHeight() {
        return 240;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add(String.format("box %d,%d to %d,%d colour %08x", minX, minY, maxX, maxY, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add("item " + stack.getHoverName().getString() + " at " + x + "," + y);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawn.add(String.format("text %s at %d,%d colour %08x", text, x, y, color));
    }
}
