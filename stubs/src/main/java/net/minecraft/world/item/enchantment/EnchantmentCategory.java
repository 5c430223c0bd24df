// Stand-in for the game: the kinds of item that an enchantment goes on.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    private final Predicate<Item> items;

    private EnchantmentCategory(Predicate<Item> items) {
        this.items = items;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> items) {
        return new EnchantmentCategory(items);
    }

    public boolean canEnchant(Item item) {
        return items.test(item);
    }
}
