// Stand-in for the game: the loot function that adds to a drop's count by an enchantment's level.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.RandomSource;

public class ApplyBonusCount {
    /** The ore-drop formula (a mixin target). */
    public static class OreDrops {
        public int calculateNewCount(RandomSource random, int count, int level) {
            if (level <= 0) {
                return count;
            }
            int bonus = Math.max(random.m_188503_(level + 2) - 1, 0);
            return count * (bonus + 1);
        }
    }
}
