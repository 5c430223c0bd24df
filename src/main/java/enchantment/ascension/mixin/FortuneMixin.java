package enchantment.ascension.mixin;

import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.level.storage.loot.functions.ApplyBonusCount$OreDrops", remap = true)
public class FortuneMixin {

    /**
     * Injected into the loot function formula that handles 'ore_drops' (e.g. Fortune).
     * For levels above III the vanilla bonus logic is replaced; levels I to III keep the vanilla behaviour.
     *
     * @param random The RandomSource used for the loot roll.
     * @param count The base amount of items in the drop.
     * @param fortuneLevel The current level of the applied Fortune enchantment.
     * @param cir Used to cancel the original method and set our own bonus count.
     */
    @Inject(method = "calculateNewCount", at = @At("HEAD"), cancellable = true)
    private void enchantmentAscension$boostFortune(RandomSource random, int count, int fortuneLevel, CallbackInfoReturnable<Integer> cir) {
        // If the player's Fortune level is Vanilla tier, we use the original method logic.
        if (fortuneLevel <= 3) {
            // Returning without setting a value lets the vanilla formula run, which also covers
            // level zero and negative levels.
            return;
        }

        /*
         * Scaling Logic (Fortune IV+):
         * We generate a random number between 0 and (level + 1), then subtract 1.
         */
        int bonus = random.m_188503_(fortuneLevel + 2) - 1;

        // A negative roll is clamped to 0.
        if (bonus < 0) {
            bonus = 0;
        }

        // We ensure that the minimum bonus applied is the number of levels above Fortune III.
        int minimumBonus = fortuneLevel - 3;
        // For Fortune IV and above this floor is at least 1, so the final bonus is never below it.
        // With Fortune V the roll gives -1 to 5, the floor lifts it to 2 to 5, and drops become
        // count×3 to count×6.
        if (bonus < minimumBonus) {
            bonus = minimumBonus;
        }

        /*
         * Formula Breakdown:
         * 1. bonus + 1: This makes our multiplier a Vanilla-style multiplier (1x, 2x, 3x, etc.).
         * 2. count * (...): Multiplies the current drop size by that multiplier.
         */
        cir.setReturnValue(count * (bonus + 1));
    }
}
