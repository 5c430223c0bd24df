/*
 * Entry point that connects the mod's registers and handlers to Forge's event buses when the mod
 * is constructed.
 */
package enchantment.ascension;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(EnchantmentAscension.MOD_ID)
public class EnchantmentAscension {
    public static final String MOD_ID = "enchantment_ascension";

    public EnchantmentAscension() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching the register to the mod bus lets Forge create the deferred enchantments at
        // registry time, which the RegistryObject.get() calls in the other classes rely on.
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        
        // Passing a Class registers its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(VillagerTrades.class);

        MinecraftForge.EVENT_BUS.register(ExperienceHandler.class);
    }

}
