// Stand-in for the client's player.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    public final List<String> messages = new ArrayList<>();
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offHand;
    }

    /**
     * Only records the text, where the real player shows it on the action bar or in chat.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
