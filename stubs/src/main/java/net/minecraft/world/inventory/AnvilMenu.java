// Stand-in for the game: the anvil (a mixin target). The host sets the repair's cost and reads whether a result came out.
package net.minecraft.world.inventory;

public class AnvilMenu {
    public int cost;
    public boolean renameOnly;
    public boolean result;

    public void createResult() {
        if (renameOnly && cost >= 40) {
            // A rename alone is held just under the limit.
            cost = Math.min(cost, 40) - 1;
        }
        // The limit: from this cost on the anvil is too expensive and gives nothing.
        result = cost < 40;
    }
}
