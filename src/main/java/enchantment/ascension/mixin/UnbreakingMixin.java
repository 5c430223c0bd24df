/*
 * Forces DigDurabilityEnchantment's getMaxLevel to report 5 by replacing the value at the method's
 * return point, so the original computation still runs but its result is ignored.
 */
package enchantment.ascension.mixin;

import net.minecraft.world.item.enchantment.DigDurabilityEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DigDurabilityEnchantment.class, remap = true)
public class UnbreakingMixin {

    /**
     * Cancellable must be true for setReturnValue to be allowed here.
     */
    @Inject(method = "getMaxLevel()I", at = @At("RETURN"), cancellable = true)
    private void enchantmentAscension$raiseUnbreakingCap(CallbackInfoReturnable<Integer> cir) {
        // Intercept the call to getMaxLevel() and force it to return 5
        cir.setReturnValue(5);
    }
}
