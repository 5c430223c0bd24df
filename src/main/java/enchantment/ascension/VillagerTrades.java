/*
 * Adds enchanted-book trades to villagers of profession VillagerProfession.f_35594_ when Forge
 * fires the trades event. onVillagerTrades makes ten independent 15% rolls with Math.random, and
 * each roll that passes adds one offer factory under a key from 1 to 5. The roll happens when the
 * event fires, not inside the factory, so a listing that passes is offered in the same form
 * whenever that factory runs. createTrade and createEnchantedBook turn a currency stack,
 * enchantment and level into a MerchantOffer.
 */
package enchantment.ascension;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class VillagerTrades {
    
    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        // Only add to librarians
        if (event.getType() != VillagerProfession.f_35594_) return;
        
        // Add trades at different levels with 15% chance each
        if (Math.random() < 0.15) {
            // The lambda ignores its villager and random arguments and builds fresh stacks on
            // every call, so each generated offer gets its own item instances.
            event.getTrades().get(1).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 8), Enchantments.f_44987_, 1)
            );
        }
        
        // With ten separate 0.15 rolls, the chance that none pass is 0.85^10, about 0.197, and on
        // average 1.5 trades are added.
        if (Math.random() < 0.15) {
            event.getTrades().get(2).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 16), Enchantments.f_44987_, 2)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(2).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 12), ModEnchantments.EXPERIENCE_AFFINITY.get(), 1)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(3).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 24), Enchantments.f_44987_, 3)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(3).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 16), ModEnchantments.EXPERIENCE_AFFINITY.get(), 2)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(4).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 32), Enchantments.f_44987_, 4)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(4).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 48), Enchantments.f_44987_, 5)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(4).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 32), ModEnchantments.EXPERIENCE_MASTERY.get(), 1)
            );
        }
        
        // The only listing whose currency is Items.f_42110_ rather than Items.f_42616_.
        if (Math.random() < 0.15) {
            event.getTrades().get(5).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42110_, 8), Enchantments.f_44987_, 6)
            );
        }
        
        if (Math.random() < 0.15) {
            event.getTrades().get(5).add((villager, random) -> 
                createTrade(new ItemStack(Items.f_42616_, 48), ModEnchantments.EXPERIENCE_MASTERY.get(), 2)
            );
        }
    }
    
    /**
     * Every offer takes the currency stack plus two Items.f_42517_ as its second cost and gives
     * the enchanted book in return.
     */
    private static MerchantOffer createTrade(ItemStack currency, Enchantment enchantment, int level) {
        return new MerchantOffer(
            currency,
            new ItemStack(Items.f_42517_, 2),
            createEnchantedBook(enchantment, level),
            12, // max uses
            10, // villager xp
            0.05f // price multiplier
        );
    }
    
    /**
     * The level goes into the EnchantmentInstance as given, so a level above the enchantment's
     * m_6586_ value is not capped here.
     */
    private static ItemStack createEnchantedBook(Enchantment enchantment, int level) {
        return EnchantedBookItem.m_41161_(
            new EnchantmentInstance(enchantment, level)
        );
    }
}
