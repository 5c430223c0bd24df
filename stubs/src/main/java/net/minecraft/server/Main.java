// Stand-in for the game (1.20.1) starting with the mod installed: loads the mod as the loader does
// (its mixins woven by the agent), then plays each job once through the mod and prints what it did.
package net.minecraft.server;

import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Loads the mod and prints one line per feature, unlike the game's server entry point, which
     * starts a dedicated server.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        Enchantment affinity = ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation("enchantment_ascension", "experience_affinity"));
        Enchantment mastery = ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation("enchantment_ascension", "experience_mastery"));
        System.out.println("enchantments: experience_affinity max level " + affinity.m_6586_() + ", experience_mastery max level " + mastery.m_6586_());

        LivingExperienceDropEvent drop = new LivingExperienceDropEvent(new Player(new ItemStack(new SwordItem(), 1, Map.of(mastery, 2))), 10);
        MinecraftForge.EVENT_BUS.post(drop);
        System.out.println("kill experience: 10 with mastery 2 drops " + drop.getDroppedExperience());

        VillagerTradesEvent trades = new VillagerTradesEvent(VillagerProfession.f_35594_);
        MinecraftForge.EVENT_BUS.post(trades);
        System.out.println("librarian trades gained, tiers 1 to 5: " + trades.getTrades().values().stream().map(List::size).toList());

        for (String chest : List.of("chests/abandoned_mineshaft", "chests/bastion_treasure", "chests/end_city_treasure")) {
            LootTable table = new LootTable();
            MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("minecraft", chest), table));
            System.out.println(chest + " gains pools of total weight "
                + table.pools.stream().map(pool -> pool.entries().stream().mapToInt(entry -> entry.weight()).sum()).toList());
        }

        AnvilMenu anvil = new AnvilMenu();
        do {
            anvil.cost++;
            anvil.createResult();
        } while (anvil.result && anvil.cost < 1000);
        System.out.println("anvil: too expensive from cost " + anvil.cost);
        System.out.println("max levels: f_44987_ " + Enchantments.f_44987_.m_6586_() + ", f_44986_ " + Enchantments.f_44986_.m_6586_());

        RandomSource random = new RandomSource(1);
        ApplyBonusCount.OreDrops oreDrops = new ApplyBonusCount.OreDrops();
        IntSummaryStatistics ore = IntStream.range(0, 1000).map(roll -> oreDrops.calculateNewCount(random, 1, 5)).summaryStatistics();
        System.out.println("ore drops at level 5: one ore drops " + ore.getMin() + " to " + ore.getMax());

        LootContext kill = new LootContext(new ResourceLocation("minecraft", "entities/zombie"), 6, random);
        LootItemRandomChanceWithLootingCondition condition = new LootItemRandomChanceWithLootingCondition(0, 0);
        long passed = IntStream.range(0, 100000).filter(roll -> condition.test(kill)).count();
        System.out.printf("looting chance at level 6 with no base chance: %.3f%n", passed / 100000.0);
    }
}
