// Stand-in for the game: an entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
    public static LootPoolEntryContainer.Builder<EmptyLootItem> m_79533_() {
        return new LootPoolEntryContainer.Builder<>(null);
    }
}
