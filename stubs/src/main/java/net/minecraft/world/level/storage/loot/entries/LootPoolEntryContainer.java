// Stand-in for the game: one weighted entry of a loot pool: its item (null when empty) and the enchantments set on it.
package net.minecraft.world.level.storage.loot.entries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public record LootPoolEntryContainer(Item item, int weight, Map<Enchantment, ConstantValue> enchantments) {
    /** Builds one entry; T names its kind. */
    public static class Builder<T> {
        private final Item item;
        private int weight = 1;
        private final Map<Enchantment, ConstantValue> enchantments = new LinkedHashMap<>();

        Builder(Item item) {
            this.item = item;
        }

        public Builder<T> m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder<T> m_79078_(SetEnchantmentsFunction.Builder function) {
            enchantments.putAll(function.enchantments);
            return this;
        }

        public LootPoolEntryContainer build() {
            return new LootPoolEntryContainer(item, weight, Map.copyOf(enchantments));
        }
    }
}
