// Stand-in for the game: an enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    public final EnchantmentCategory category;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.category = category;
    }

    public int m_6586_() {
        return 1;
    }

    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    /** Whether this enchantment lets the other stand beside it on one item. */
    public boolean accepts(Enchantment other) {
        return m_5975_(other);
    }

    public enum Rarity {
        UNCOMMON, RARE
    }
}
