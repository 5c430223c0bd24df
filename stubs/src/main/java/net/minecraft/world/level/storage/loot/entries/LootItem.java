// Stand-in for the game: an entry that gives an item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public class LootItem {
    public static LootPoolEntryContainer.Builder<LootItem> m_79579_(Item item) {
        return new LootPoolEntryContainer.Builder<>(item);
    }
}
