// Stand-in for the game: a kind of enchantment with a max level of its own (a mixin target).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class DigDurabilityEnchantment extends Enchantment {
    protected DigDurabilityEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantmentCategory.create("breakable", item -> true), slots);
    }

    @Override
    public int m_6586_() {
        return 3;
    }
}
