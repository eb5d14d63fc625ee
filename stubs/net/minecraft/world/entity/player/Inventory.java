// Stand-in for the player's inventory.
package net.minecraft.world.entity.player;

import java.util.Collections;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> armor = new NonNullList<>();

    public Inventory() {
        // Four EMPTY slots as in the game, but this list can still grow.
        Collections.addAll(armor, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY);
    }
}
