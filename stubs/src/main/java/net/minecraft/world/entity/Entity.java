// Stand-in for the game: any being in the world.
package net.minecraft.world.entity;

public class Entity {
}
