// Stand-in for the game: a kind of item.
package net.minecraft.world.item;

public class AxeItem extends Item {
}
