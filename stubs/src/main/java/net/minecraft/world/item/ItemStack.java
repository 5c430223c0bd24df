// Stand-in for the game: a stack of one item, holding its enchantments and their levels.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public record ItemStack(Item item, int count, Map<Enchantment, Integer> enchantments) {
    public ItemStack(Item item, int count) {
        this(item, count, new LinkedHashMap<>());
    }
}
