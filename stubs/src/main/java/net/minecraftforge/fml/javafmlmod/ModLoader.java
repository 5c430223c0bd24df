// Stand-in for the game's mod loader: finds the mods beside each META-INF/mods.toml by their annotations,
// constructs them, registers their bus subscribers, then fires the registry event.
package net.minecraftforge.fml.javafmlmod;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    private static boolean loaded;

    /** Loads the mods once, as the game does at its start. */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL descriptor : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (Stream<Path> files = Files.walk(Path.of(descriptor.toURI()).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (annotation.desc.equals(Type.getDescriptor(Mod.class))) {
                            mods.add(Class.forName(node.name.replace('/', '.')));
                        } else if (annotation.desc.equals(Type.getDescriptor(Mod.EventBusSubscriber.class))) {
                            subscribers.add(Class.forName(node.name.replace('/', '.')));
                        }
                    }
                }
            }
        }
        IEventBus modBus = new EventBus();
        for (Class<?> mod : mods) {
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
            mod.getDeclaredConstructor().newInstance();
        }
        for (Class<?> subscriber : subscribers) {
            // The modid in the annotation is ignored here, while the game's loader registers a
            // subscriber only for the mod whose id it names.
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // A single RegisterEvent is posted for all registries, while the game's loader posts one
        // for each registry.
        modBus.post(new RegisterEvent());
    }
}
