// Stand-in for the game: the loot function that enchants what an entry gives.
package net.minecraft.world.level.storage.loot.functions;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class SetEnchantmentsFunction {
    public static class Builder {
        public final Map<Enchantment, ConstantValue> enchantments = new LinkedHashMap<>();

        public Builder m_165374_(Enchantment enchantment, ConstantValue level) {
            enchantments.put(enchantment, level);
            return this;
        }
    }
}
