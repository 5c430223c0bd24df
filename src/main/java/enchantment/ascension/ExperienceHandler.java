/*
 * On each living-entity experience drop caused by a player, reads both mod enchantment levels from
 * the player's m_21205_ stack and raises the dropped experience by a percentage.
 */
package enchantment.ascension;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ExperienceHandler {
    
    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        // Get the attacking player
        Player player = event.getAttackingPlayer();
        if (player == null) return;
        
        // Check for enchantments on the weapon
        ItemStack weapon = player.m_21205_();
        int affinityLevel = EnchantmentHelper.m_44843_(ModEnchantments.EXPERIENCE_AFFINITY.get(), weapon);
        int masteryLevel = EnchantmentHelper.m_44843_(ModEnchantments.EXPERIENCE_MASTERY.get(), weapon);
        
        // Calculate bonus percentage (5% per affinity level, 10% per mastery level)
        int bonusPercent = 0;
        // Only one enchantment counts: mastery 2 gives 20% whatever the affinity level, and
        // affinity 3 alone gives 15%.
        if (masteryLevel > 0) {
            bonusPercent = masteryLevel * 10; // Mastery takes precedence over affinity
        } else if (affinityLevel > 0) {
            bonusPercent = affinityLevel * 5;
        }
        
        // Apply the bonus
        if (bonusPercent > 0) {
            int originalXp = event.getDroppedExperience();
            // Math.round on a float: 7 XP at 15% is 1.05, giving a bonus of 1 and 8 dropped in
            // total, while 0 XP stays at 0.
            int bonusXp = Math.round(originalXp * (bonusPercent / 100.0f));
            event.setDroppedExperience(originalXp + bonusXp);
        }
    }
}
