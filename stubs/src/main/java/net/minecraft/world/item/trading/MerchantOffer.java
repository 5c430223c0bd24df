// Stand-in for the game: one offer of a villager: what it costs and what it gives.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack cost, ItemStack secondCost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
}
