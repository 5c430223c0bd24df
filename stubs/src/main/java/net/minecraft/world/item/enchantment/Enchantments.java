// Stand-in for the game: the game's enchantments that the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;

public class Enchantments {
    /**
     * Only pickaxes and axes pass here, while the game's digger category takes any digging tool,
     * shovels and hoes too.
     */
    public static final Enchantment f_44987_ = new LootBonusEnchantment(Enchantment.Rarity.RARE,
        EnchantmentCategory.create("digger", item -> item instanceof PickaxeItem || item instanceof AxeItem), EquipmentSlot.MAINHAND);
    public static final Enchantment f_44982_ = new LootBonusEnchantment(Enchantment.Rarity.RARE,
        EnchantmentCategory.create("weapon", item -> item instanceof SwordItem), EquipmentSlot.MAINHAND);
    public static final Enchantment f_44986_ = new DigDurabilityEnchantment(Enchantment.Rarity.UNCOMMON, EquipmentSlot.MAINHAND);
}
