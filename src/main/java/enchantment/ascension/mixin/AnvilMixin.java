package enchantment.ascension.mixin;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AnvilMenu.class)
public class AnvilMixin {

    /**
     * Replaces the third occurrence (ordinal = 2) of the constant 40 in the anvil's result calculation
     * with 200, raising the "too expensive" cost limit.
     */
    @ModifyConstant(method = "createResult", constant = @Constant(intValue = 40, ordinal = 2))
    private int enchantmentAscension$raiseAnvilLimit(int original) {
        // The original value is ignored; this only holds while the third 40 in createResult is
        // still the cost limit.
        return 200;
    }
}
