// Stand-in for the game: the slots an enchantment works from.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
