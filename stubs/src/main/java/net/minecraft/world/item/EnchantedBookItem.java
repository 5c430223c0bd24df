// Stand-in for the game: the enchanted book.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

/**
 * Makes one enchanted book carrying the given enchantment in the map the helper reads; the game
 * keeps a book's enchantments separately as stored ones.
 */
public class EnchantedBookItem extends Item {
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42517_, 1);
        book.enchantments().put(instance.enchantment(), instance.level());
        return book;
    }
}
