// Stand-in for the game: what a loot roll knows: its table, the looting level and its random source.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final ResourceLocation table;
    private final int looting;
    private final RandomSource random;

    public LootContext(ResourceLocation table, int looting, RandomSource random) {
        this.table = table;
        this.looting = looting;
        this.random = random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return table;
    }

    public int getLootingModifier() {
        return looting;
    }

    public RandomSource m_230907_() {
        return random;
    }
}
