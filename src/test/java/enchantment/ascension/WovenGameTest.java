/*
 * Checks game behaviour that the stubs' own code would give differently: the anvil cost limit,
 * three max levels, ore-drop counts and the looting chance. Each test calls the game method
 * directly, and draws fixes the random source at one point of its range so that results are exact.
 */
package enchantment.ascension;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;
import org.junit.jupiter.api.Test;

class WovenGameTest {
    @Test
    void anvilLimitIs200() {
        assertTrue(anvilGivesResult(150));
        assertFalse(anvilGivesResult(250));
    }

    private static boolean anvilGivesResult(int cost) {
        AnvilMenu anvil = new AnvilMenu();
        anvil.cost = cost;
        anvil.createResult();
        return anvil.result;
    }

    @Test
    void maxLevelsAreRaised() {
        // The stub classes return 3 here.
        assertEquals(8, Enchantments.f_44987_.m_6586_());
        assertEquals(8, Enchantments.f_44982_.m_6586_());
        assertEquals(5, Enchantments.f_44986_.m_6586_());
    }

    @Test
    void oreDropsAboveLevelThreeFollowTheModsFormula() {
        ApplyBonusCount.OreDrops oreDrops = new ApplyBonusCount.OreDrops();
        // Level 3 traces the stub formula: draw 0 gives bonus 0, so 2, and draw 0.999 gives
        // nextInt(5)=4 and bonus 3, so 8. At level 5 with draw 0 that formula would give 2, not 6.
        assertEquals(6, oreDrops.calculateNewCount(draws(0), 2, 5));
        assertEquals(12, oreDrops.calculateNewCount(draws(0.999f), 2, 5));
        assertEquals(2, oreDrops.calculateNewCount(draws(0), 2, 3));
        assertEquals(8, oreDrops.calculateNewCount(draws(0.999f), 2, 3));
    }

    @Test
    void lootingChanceAboveLevelThreeInTheGamesEntityTables() {
        // With both factors at 0 the stub passes nothing. The draws place the chance between 0.029
        // and 0.031 at looting 6 and between 0.049 and 0.051 at looting 12.
        assertTrue(looted("minecraft", "entities/zombie", 6, 0.029f));
        assertFalse(looted("minecraft", "entities/zombie", 6, 0.031f));
        assertTrue(looted("minecraft", "entities/zombie", 12, 0.049f));
        assertFalse(looted("minecraft", "entities/zombie", 12, 0.051f));
        assertFalse(looted("minecraft", "entities/zombie", 3, 0));
        assertFalse(looted("minecraft", "chests/simple_dungeon", 6, 0));
        assertFalse(looted("othermod", "entities/zombie", 6, 0));
    }

    private static boolean looted(String namespace, String path, int looting, float draw) {
        LootContext context = new LootContext(new ResourceLocation(namespace, path), looting, draws(draw));
        return new LootItemRandomChanceWithLootingCondition(0, 0).test(context);
    }

    /** Draws at one point of their range: 0 the lowest, near 1 the highest. */
    private static RandomSource draws(float point) {
        // For example, 0.999 with bound 5 gives (int) 4.995, which is the top value 4.
        return new RandomSource(0) {
            @Override
            public int m_188503_(int bound) {
                return (int) (point * bound);
            }

            @Override
            public float m_188501_() {
                return point;
            }
        };
    }
}
