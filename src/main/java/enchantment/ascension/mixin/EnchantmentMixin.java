/*
 * Forces the maximum level reported by LootBonusEnchantment to 8 by overwriting the getMaxLevel
 * result once the original body has run.
 */
package enchantment.ascension.mixin;

import net.minecraft.world.item.enchantment.LootBonusEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LootBonusEnchantment.class)
public class EnchantmentMixin {

    @Inject(method = "getMaxLevel()I", at = @At("RETURN"), cancellable = true)
    private void enchantmentAscension$raiseFortuneCap(CallbackInfoReturnable<Integer> cir) {
        // The vanilla value is discarded, not scaled or added to.
        cir.setReturnValue(8);
    }
}
