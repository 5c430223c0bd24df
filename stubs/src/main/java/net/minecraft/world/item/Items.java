// Stand-in for the game: the items that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42517_ = new Item();
    public static final Item f_42390_ = new PickaxeItem();
    public static final Item f_42616_ = new Item();
    public static final Item f_42110_ = new Item();
}
