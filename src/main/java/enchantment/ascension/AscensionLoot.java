/*
 * Appends extra loot pools to a fixed set of vanilla chest loot tables as Forge loads them.
 * onLootTableLoad sorts the table id into three groups: ten overworld chests, two nether chests
 * and one end chest. For each group it calls add methods that each build one pool and add it to
 * the event's table. Each pool is built from createBook or createPickaxe entries plus an
 * EmptyLootItem entry. The groups share no id, so an overworld table gets two new pools, a nether
 * or end table gets one, and any other table is left unchanged.
 */
package enchantment.ascension;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = EnchantmentAscension.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AscensionLoot {
    
    // Overworld structure chests
    private static final ResourceLocation RUINED_PORTAL = new ResourceLocation("minecraft", "chests/ruined_portal");
    private static final ResourceLocation MINESHAFT = new ResourceLocation("minecraft", "chests/abandoned_mineshaft");
    private static final ResourceLocation DESERT_PYRAMID = new ResourceLocation("minecraft", "chests/desert_pyramid");
    private static final ResourceLocation JUNGLE_TEMPLE = new ResourceLocation("minecraft", "chests/jungle_temple");
    private static final ResourceLocation STRONGHOLD_CORRIDOR = new ResourceLocation("minecraft", "chests/stronghold_corridor");
    private static final ResourceLocation STRONGHOLD_CROSSING = new ResourceLocation("minecraft", "chests/stronghold_crossing");
    private static final ResourceLocation STRONGHOLD_LIBRARY = new ResourceLocation("minecraft", "chests/stronghold_library");
    private static final ResourceLocation SHIPWRECK_SUPPLY = new ResourceLocation("minecraft", "chests/shipwreck_supply");
    private static final ResourceLocation SHIPWRECK_TREASURE = new ResourceLocation("minecraft", "chests/shipwreck_treasure");
    private static final ResourceLocation BURIED_TREASURE = new ResourceLocation("minecraft", "chests/buried_treasure");
    
    // Nether/End structure chests
    private static final ResourceLocation BASTION = new ResourceLocation("minecraft", "chests/bastion_treasure");
    private static final ResourceLocation FORTRESS = new ResourceLocation("minecraft", "chests/nether_bridge");
    private static final ResourceLocation END_CITY = new ResourceLocation("minecraft", "chests/end_city_treasure");

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The event name is the loot table id, and each check below compares it with equals, so
        // both namespace and path must match a constant.
        ResourceLocation id = event.getName();
        
        // Overworld loot
        if (isOverworldStructure(id)) {
            // Both overworld pools go onto the same table, the book pool first; every call builds
            // new pools, so nothing is shared between tables.
            addOverworldEnhancedBooks(event.getTable());
            addOverworldPickaxeLoot(event.getTable());
        }
        
        // Nether structures
        if (id.equals(BASTION) || id.equals(FORTRESS)) {
            // Bastion and fortress get the same pool definition, but each call builds its own pool
            // instance.
            addNetherEnhancedBooks(event.getTable());
        }
        
        // End city loot
        if (id.equals(END_CITY)) {
            addEndEnhancedBooks(event.getTable());
        }
    }

    /**
     * Returns false for every id outside the ten overworld constants, including the nether and end
     * ones.
     */
    private static boolean isOverworldStructure(ResourceLocation id) {
        return id.equals(RUINED_PORTAL) || id.equals(MINESHAFT) || 
               id.equals(DESERT_PYRAMID) || id.equals(JUNGLE_TEMPLE) ||
               id.equals(STRONGHOLD_CORRIDOR) || id.equals(STRONGHOLD_CROSSING) ||
               id.equals(STRONGHOLD_LIBRARY) || id.equals(SHIPWRECK_SUPPLY) ||
               id.equals(SHIPWRECK_TREASURE) || id.equals(BURIED_TREASURE);
    }

    /**
     * Twelve book entries over five enchantments; the values passed to m_79707_ total 3200, and
     * the empty entry's 4880 brings the pool to 8080, so changing any one value changes that
     * total.
     */
    private static void addOverworldEnhancedBooks(LootTable table) {
        LootPool pool = LootPool.m_79043_()
            .m_165133_(ConstantValue.m_165692_(1))
            .m_79076_(createBook(Enchantments.f_44987_, 4, 400))
            .m_79076_(createBook(Enchantments.f_44987_, 5, 240))
            .m_79076_(createBook(Enchantments.f_44987_, 6, 120))
            .m_79076_(createBook(Enchantments.f_44982_, 4, 360))
            .m_79076_(createBook(Enchantments.f_44982_, 5, 240))
            .m_79076_(createBook(Enchantments.f_44982_, 6, 120))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_AFFINITY.get(), 1, 360))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_AFFINITY.get(), 2, 240))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_MASTERY.get(), 1, 360))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_MASTERY.get(), 2, 240))
            .m_79076_(createBook(Enchantments.f_44986_, 4, 360))
            .m_79076_(createBook(Enchantments.f_44986_, 5, 160))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(4880))
            .m_79082_();
        table.addPool(pool);
    }

    /**
     * Pickaxe entries at levels 4, 5 and 6 with values 100, 50 and 20 (170 in all), plus 9830 on
     * the empty entry, sum to exactly 10000.
     */
    private static void addOverworldPickaxeLoot(LootTable table) {
        LootPool pool = LootPool.m_79043_()
            .m_165133_(ConstantValue.m_165692_(1))
            .m_79076_(createPickaxe(4, 100))
            .m_79076_(createPickaxe(5, 50))
            .m_79076_(createPickaxe(6, 20))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(9830))
            .m_79082_();
        table.addPool(pool);
    }

    /**
     * Nine book entries at higher levels than the overworld pool (7 and 8 for two enchantments);
     * their values total 750, and with the empty entry's 9175 the pool sums to 9925.
     */
    private static void addNetherEnhancedBooks(LootTable table) {
        LootPool pool = LootPool.m_79043_()
            .m_165133_(ConstantValue.m_165692_(1))
            .m_79076_(createBook(Enchantments.f_44987_, 7, 200))
            .m_79076_(createBook(Enchantments.f_44987_, 8, 25))
            .m_79076_(createBook(Enchantments.f_44982_, 7, 50))
            .m_79076_(createBook(Enchantments.f_44982_, 8, 25))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_AFFINITY.get(), 3, 100))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_MASTERY.get(), 3, 75))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_MASTERY.get(), 4, 50))
            .m_79076_(createBook(Enchantments.f_44986_, 4, 150))
            .m_79076_(createBook(Enchantments.f_44986_, 5, 75))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(9175))
            .m_79082_();
        table.addPool(pool);
    }

    /**
     * Seven book entries totaling 875, plus 9225 on the empty entry, for 10100; EXPERIENCE_MASTERY
     * level 5 appears only in this pool.
     */
    private static void addEndEnhancedBooks(LootTable table) {
        LootPool pool = LootPool.m_79043_()
            .m_165133_(ConstantValue.m_165692_(1))
            .m_79076_(createBook(Enchantments.f_44987_, 7, 300))
            .m_79076_(createBook(Enchantments.f_44987_, 8, 75))
            .m_79076_(createBook(Enchantments.f_44982_, 7, 75))
            .m_79076_(createBook(Enchantments.f_44982_, 8, 50))
            .m_79076_(createBook(ModEnchantments.EXPERIENCE_MASTERY.get(), 5, 75))
            .m_79076_(createBook(Enchantments.f_44986_, 4, 200))
            .m_79076_(createBook(Enchantments.f_44986_, 5, 100))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(9225))
            .m_79082_();
        table.addPool(pool);
    }

    /**
     * Wraps Items.f_42517_ in a LootItem, passes weight to m_79707_ and attaches a
     * SetEnchantmentsFunction with a ConstantValue level, so the level reaches the item exactly as
     * given and is not capped here; the builder is returned so the pools can add it with m_79076_.
     */
    private static LootPoolEntryContainer.Builder<?> createBook(Enchantment enchantment, int level, int weight) {
        return LootItem.m_79579_(Items.f_42517_)
            .m_79707_(weight)
            .m_79078_(new SetEnchantmentsFunction.Builder()
                .m_165374_(enchantment, ConstantValue.m_165692_(level)));
    }

    /**
     * Same shape as createBook, but for Items.f_42390_, and it always applies
     * Enchantments.f_44987_ at the given level.
     */
    private static LootPoolEntryContainer.Builder<?> createPickaxe(int fortuneLevel, int weight) {
        return LootItem.m_79579_(Items.f_42390_)
            .m_79707_(weight)
            .m_79078_(new SetEnchantmentsFunction.Builder()
                .m_165374_(Enchantments.f_44987_, ConstantValue.m_165692_(fortuneLevel)));
    }
}
