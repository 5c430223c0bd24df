/*
 * Checks what ModLoader.load() adds: the two enchantments registered under the mod's id, and the
 * changes that posting events on MinecraftForge.EVENT_BUS brings about. Each event test builds a
 * fresh event (experience drop, villager trades or chest loot table load), posts it and reads back
 * what the handlers changed or added. The enchantments are looked up once and shared as static
 * fields. Nothing is registered on the bus here, so every change must come from the load.
 */
package enchantment.ascension;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantmentAscensionTest {
    /**
     * Set once in load and read by every test.
     */
    private static Enchantment affinity;
    private static Enchantment mastery;

    @BeforeAll
    static void load() throws Exception {
        // Runs before the lookups, which read ids that the load is expected to register.
        ModLoader.load();
        affinity = ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation(EnchantmentAscension.MOD_ID, "experience_affinity"));
        mastery = ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation(EnchantmentAscension.MOD_ID, "experience_mastery"));
    }

    @Test
    void loadingRegistersBothEnchantments() {
        // Max levels must be 3 and 5, the two must refuse each other, and only affinity may accept
        // f_44982_.
        assertEquals(3, affinity.m_6586_());
        assertEquals(5, mastery.m_6586_());
        assertFalse(affinity.accepts(mastery));
        assertFalse(mastery.accepts(affinity));
        assertFalse(mastery.accepts(Enchantments.f_44982_));
        assertTrue(affinity.accepts(Enchantments.f_44982_));
        for (Enchantment enchantment : List.of(affinity, mastery)) {
            // The anonymous BowItem subclass requires the category to accept subclasses too, and a
            // plain Item must be refused.
            for (Item item : List.of(new SwordItem(), new AxeItem(), new PickaxeItem(), new BowItem(), new BowItem() { })) {
                assertTrue(enchantment.category.canEnchant(item));
            }
            assertFalse(enchantment.category.canEnchant(new Item()));
        }
    }

    @Test
    void killExperienceGainsTheWeaponsBonus() {
        // Expected: 7 with mastery 2 gives 8, and 20 with affinity 2, or with mastery 1 and
        // affinity 3, gives 22.
        assertEquals(8, experienceDropped(7, Map.of(mastery, 2)));
        assertEquals(22, experienceDropped(20, Map.of(affinity, 2)));
        assertEquals(22, experienceDropped(20, Map.of(mastery, 1, affinity, 3)));
        // With no attacking player the 7 must stay unchanged and nothing may throw.
        LivingExperienceDropEvent noPlayer = new LivingExperienceDropEvent(null, 7);
        MinecraftForge.EVENT_BUS.post(noPlayer);
        assertEquals(7, noPlayer.getDroppedExperience());
    }

    /**
     * Puts the enchantments on a sword in the attacker's main hand and returns the experience
     * after one post.
     */
    private static int experienceDropped(int experience, Map<Enchantment, Integer> weapon) {
        LivingExperienceDropEvent drop = new LivingExperienceDropEvent(new Player(new ItemStack(new SwordItem(), 1, weapon)), experience);
        MinecraftForge.EVENT_BUS.post(drop);
        return drop.getDroppedExperience();
    }

    @Test
    void librariansGainTheListedOffers() {
        // assertEquals on maps compares entries, so a TreeMap can be checked against Map.of; the
        // TreeMap only keeps the tiers in order.
        Map<Integer, Set<List<Object>>> gathered = new TreeMap<>();
        // Each post uses a fresh event with empty tier lists, and collecting into sets keeps each
        // distinct offer once, so every variant seen across the 300 posts shows up.
        for (int post = 0; post < 300; post++) {
            VillagerTradesEvent event = new VillagerTradesEvent(VillagerProfession.f_35594_);
            MinecraftForge.EVENT_BUS.post(event);
            event.getTrades().forEach((tier, listings) -> listings.forEach(listing -> {
                // Trader and random are passed as null, so a listing that needs either one fails
                // here.
                MerchantOffer offer = listing.getOffer(null, null);
                // Only the first cost and the result's enchantments may vary between offers, and
                // every offer shares the rest.
                assertEquals(List.of(Items.f_42517_, 2, Items.f_42517_, 12, 10, 0.05f), List.of(offer.secondCost().item(),
                    offer.secondCost().count(), offer.result().item(), offer.maxUses(), offer.xp(), offer.priceMultiplier()));
                gathered.computeIfAbsent(tier, t -> new HashSet<>()).add(List.of(offer.cost().item(), offer.cost().count(), offer.result().enchantments()));
            }));
        }
        Enchantment fortune = Enchantments.f_44987_;
        Item emerald = Items.f_42616_;
        // Any missing or extra variant fails: tier 4 needs three, and tier 5 needs one paid in 8
        // of Items.f_42110_.
        assertEquals(Map.of(
            1, Set.of(List.of(emerald, 8, Map.of(fortune, 1))),
            2, Set.of(List.of(emerald, 16, Map.of(fortune, 2)), List.of(emerald, 12, Map.of(affinity, 1))),
            3, Set.of(List.of(emerald, 24, Map.of(fortune, 3)), List.of(emerald, 16, Map.of(affinity, 2))),
            4, Set.of(List.of(emerald, 32, Map.of(fortune, 4)), List.of(emerald, 48, Map.of(fortune, 5)), List.of(emerald, 32, Map.of(mastery, 1))),
            5, Set.of(List.of(Items.f_42110_, 8, Map.of(fortune, 6)), List.of(emerald, 48, Map.of(mastery, 2)))), gathered);

        // Record equality goes by name, so this profession differs from f_35594_ and must gain
        // nothing.
        VillagerTradesEvent farmer = new VillagerTradesEvent(new VillagerProfession("farmer"));
        MinecraftForge.EVENT_BUS.post(farmer);
        assertTrue(farmer.getTrades().values().stream().allMatch(List::isEmpty));
    }

    @Test
    void chestTablesGainTheirPools() {
        // Empty entries weigh 4880 of the first pool's 8080, which leaves 3200 to item entries.
        List<LootPool> mineshaft = poolsGained("chests/abandoned_mineshaft");
        assertEquals(List.of(8080, 10000), mineshaft.stream().map(EnchantmentAscensionTest::totalWeight).toList());
        assertEquals(4880, mineshaft.get(0).entries().stream().filter(entry -> entry.item() == null).mapToInt(LootPoolEntryContainer::weight).sum());
        // Every entry of Items.f_42390_ must carry f_44987_, and the levels are compared in list
        // order.
        assertEquals(List.of(4f, 5f, 6f), mineshaft.get(1).entries().stream().filter(entry -> entry.item() == Items.f_42390_)
            .map(entry -> entry.enchantments().get(Enchantments.f_44987_).value()).toList());
        assertEquals(List.of(9925), poolsGained("chests/bastion_treasure").stream().map(EnchantmentAscensionTest::totalWeight).toList());
        List<LootPool> endCity = poolsGained("chests/end_city_treasure");
        assertEquals(List.of(10100), endCity.stream().map(EnchantmentAscensionTest::totalWeight).toList());
        // Maps compare by value, so some entry must hold mastery at 5 and nothing else.
        assertTrue(endCity.get(0).entries().stream().anyMatch(entry -> entry.enchantments().equals(Map.of(mastery, new ConstantValue(5)))));
        assertEquals(List.of(), poolsGained("chests/village/village_weaponsmith"));
    }

    /**
     * The table starts fresh and empty, so every returned pool was added during the post.
     */
    private static List<LootPool> poolsGained(String path) {
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", path), table));
        return table.pools;
    }

    private static int totalWeight(LootPool pool) {
        return pool.entries().stream().mapToInt(LootPoolEntryContainer::weight).sum();
    }
}
