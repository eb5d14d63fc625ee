// Stand-in for Minecraft's item stack: an item name and max damage (0 for none).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("Air", 0);

    private final String item;
    private final int maxDamage;
    private int damage;

    public ItemStack(String item, int maxDamage) {
        this.item = item;
        this.maxDamage = maxDamage;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.item.equals(b.item);
    }

    /**
     * Only EMPTY itself counts as empty; the real check also accepts air or a zero count.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, maxDamage);
        copy.damage = damage;
        return copy;
    }

    public Component getHoverName() {
        return Component.translatable(item);
    }
}
