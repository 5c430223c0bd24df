// Stand-in for the game: a loot condition that passes by chance, more often with looting (a mixin target).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceWithLootingCondition {
    private final float f_81953_;
    private final float f_81954_;

    public LootItemRandomChanceWithLootingCondition(float f_81953_, float f_81954_) {
        this.f_81953_ = f_81953_;
        this.f_81954_ = f_81954_;
    }

    public boolean test(LootContext context) {
        return context.m_230907_().m_188501_() < f_81953_ + context.getLootingModifier() * f_81954_;
    }
}
