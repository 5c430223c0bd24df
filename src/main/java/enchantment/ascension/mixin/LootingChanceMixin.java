package enchantment.ascension.mixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to adjust entity loot drops when using the Looting enchantment.
 * <p>
 * This mixin targets {@link LootItemRandomChanceWithLootingCondition}, a vanilla loot table predicate.
 * </p><p>
 * For Looting levels above III it adds a 1% chance increase for every level above the vanilla limit,
 * for at most five extra levels.
 * </p><p>
 * It only applies to loot tables in the 'minecraft' namespace under 'entities/'.
 * </p>
 */
@Mixin(LootItemRandomChanceWithLootingCondition.class)
public class LootingChanceMixin {

    /**
     * Shadowed final fields of the target, read only in the chance formula below.
     */
    @Shadow @Final float f_81953_;
    @Shadow @Final float f_81954_;

    @Inject(method = "test", at = @At("HEAD"), cancellable = true)
    private void enchantmentAscension$boostVanillaLooting(LootContext context, CallbackInfoReturnable<Boolean> cir) {
        ResourceLocation lootTable = context.getQueriedLootTableId();

        // We only modify vanilla entity loot tables
        if ("minecraft".equals(lootTable.m_135827_()) && lootTable.m_135815_().startsWith("entities/")) {

            int level = context.getLootingModifier();
            // Returning without a value keeps the vanilla test for Looting III and below and for
            // every other loot table.
            if (level <= 3) return;

            // Extra 0.01 chance per level above III, counting at most five levels
            int extraLevels = Math.min(level - 3, 5);
            // Looting VI adds 3 × 0.01 = 0.03; Looting X and above stay at 0.05.
            float capBoost = extraLevels * 0.01f;

            // Only the flat boost is capped. The level term grows with every level, so Looting V
            // gives f_81953_ + 5 × f_81954_ + 0.02.
            float totalChance = f_81953_ + (level * f_81954_) + capBoost;
            cir.setReturnValue(context.m_230907_().m_188501_() < totalChance);
        }
    }
}
