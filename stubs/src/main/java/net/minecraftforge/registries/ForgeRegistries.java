// Stand-in for the game's mod loader: the registries that the mod fills, entries by their ids.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final Map<ResourceLocation, Enchantment> ENCHANTMENTS = new LinkedHashMap<>();
}
