/*
 * Declares two enchantments through a DeferredRegister tied to the mod id. Each is an anonymous
 * Enchantment subclass built by a supplier only when Forge fills the registry. Both use a custom
 * item category and main-hand and off-hand slots, and return a fixed value from m_6586_. Each uses
 * m_5975_ to reject the other, and mastery also rejects Enchantments.f_44982_. ExperienceHandler,
 * AscensionLoot and VillagerTrades reach them through the RegistryObject fields.
 */
package enchantment.ascension;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = 
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, EnchantmentAscension.MOD_ID);
    
    public static final RegistryObject<Enchantment> EXPERIENCE_AFFINITY = 
        ENCHANTMENTS.register("experience_affinity", () -> 
            new Enchantment(Enchantment.Rarity.UNCOMMON, createToolCategory(), new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}) {
                @Override
                public int m_6586_() {
                    return 3;
                }

                @Override
                protected boolean m_5975_(Enchantment other) {
                    // EXPERIENCE_MASTERY is read only when this method runs, after both static
                    // fields are set, so referring to the later field from inside the anonymous
                    // class compiles and resolves.
                    return other != EXPERIENCE_MASTERY.get();
                }
            });
    
    public static final RegistryObject<Enchantment> EXPERIENCE_MASTERY = 
        ENCHANTMENTS.register("experience_mastery", () -> 
            new Enchantment(Enchantment.Rarity.RARE, createToolCategory(), new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND}) {
                @Override
                public int m_6586_() {
                    return 5;
                }

                @Override
                protected boolean m_5975_(Enchantment other) {
                    // Mastery rejects f_44982_ as well as affinity, while affinity's check names
                    // only mastery, so the two rules are not mirror images.
                    return other != Enchantments.f_44982_ && 
                           other != EXPERIENCE_AFFINITY.get();
                }
            });
    
    /**
     * instanceof also accepts subclasses of the four item types, so custom swords, axes, pickaxes
     * and bows fall in this category.
     */
    private static EnchantmentCategory createToolCategory() {
        return EnchantmentCategory.create("experience_tools", item -> 
            item instanceof SwordItem || 
            item instanceof AxeItem || 
            item instanceof PickaxeItem || 
            item instanceof BowItem);
    }
}
