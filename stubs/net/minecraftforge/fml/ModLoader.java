// Stand-in for Forge's mod loading (FML's ModLoader with its classpath scan, FMLModContainer and AutomaticEventSubscriber): finds the @Mod class, builds it, registers its event subscribers and runs the loading steps (Forge is not to be had).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ApplyMixins;
import net.minecraftforge.registries.GameData;

/**
 * {@code ModLoader.load()} loads the mod of package com.calvafen.skill once per JVM (later calls return the same
 * loader): scan (class files read, not loaded; the mixin package is never touched), check its mixins were applied,
 * build the @Mod classes of the other installed mods ({@link #INSTALLED}), then its own, inside
 * FMLJavaModLoadingContext, register its @Mod.EventBusSubscriber classes on the MOD or FORGE bus (client ones too: one
 * JVM plays both sides), fire registration (the installed mods' entries with its own), ModConfigEvent.Loading per config,
 * FMLCommonSetupEvent, FMLClientSetupEvent, the client's mod-bus registration, and BuildCreativeModeTabContentsEvent
 * per creative tab.
 */
public final class ModLoader {
    private static final String PACKAGE = "com/calvafen/skill";
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** The @Mod classes of the other mods installed with it (stand-ins in stubs/), as Forge finds them in the mods folder. */
    private static final List<String> INSTALLED = List.of("vazkii.botania.common.Botania");

    private static ModLoader loaded;
    private static RuntimeException failed;

    private final ClassLoader loader = ModLoader.class.getClassLoader();
    private String modId;
    private Object mod;
    private final Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> subscribers = new EnumMap<>(Mod.EventBusSubscriber.Bus.class);
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<ResourceLocation, List<ItemStack>> creativeTabs = new LinkedHashMap<>();
    private Set<String> mixinTargets = Collections.emptySet();

    public static synchronized ModLoader load() {
        if (failed != null) throw failed;
        if (loaded == null) {
            try {
                ModLoader l = new ModLoader();
                l.run();
                loaded = l;
            } catch (RuntimeException e) {
                failed = e;
                throw e;
            }
        }
        return loaded;
    }

    private ModLoader() {
    }

    private void run() {
        String modClass = null;
        Map<String, Mod.EventBusSubscriber.Bus> found = new TreeMap<>();
        Map<String, String> foundModIds = new TreeMap<>();
        for (String name : scan()) {
            ClassNode node = read(name);
            if (node.visibleAnnotations == null) continue;
            for (AnnotationNode a : node.visibleAnnotations) {
                if (MOD.equals(a.desc)) {
                    if (modClass != null) throw new IllegalStateException("Two @Mod classes: " + modClass + ", " + name);
                    modClass = name;
                    modId = (String) value(a, "value", null);
                } else if (SUBSCRIBER.equals(a.desc)) {
                    String[] bus = (String[]) value(a, "bus", null); // an enum value: {descriptor, constant name}
                    found.put(name, bus == null ? Mod.EventBusSubscriber.Bus.FORGE : Mod.EventBusSubscriber.Bus.valueOf(bus[1]));
                    foundModIds.put(name, (String) value(a, "modid", ""));
                }
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class in package " + PACKAGE.replace('/', '.'));
        // A subscriber naming no modid belongs to the mod of its package (as Forge); one naming another mod is not ours.
        found.keySet().removeIf(n -> !foundModIds.get(n).isEmpty() && !foundModIds.get(n).equals(modId));
        checkMixins();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (String installed : INSTALLED) build(installed);
        mod = build(modClass);
        for (Map.Entry<String, Mod.EventBusSubscriber.Bus> e : found.entrySet()) {
            Class<?> type = forName(e.getKey());
            (e.getValue() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            subscribers.computeIfAbsent(e.getValue(), b -> new ArrayList<>()).add(type);
        }

        GameData.postRegisterEvents(modBus);
        configs.addAll(ModLoadingContext.get().getConfigs());
        for (ModConfig config : configs) modBus.post(new ModConfigEvent.Loading(config));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        Minecraft.getInstance().clientRegistration(modBus);
        for (Field f : CreativeModeTabs.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) || f.getType() != ResourceKey.class) continue;
            try {
                @SuppressWarnings("unchecked")
                ResourceKey<CreativeModeTab> tab = (ResourceKey<CreativeModeTab>) f.get(null);
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                modBus.post(event);
                creativeTabs.put(tab.m_135782_(), Collections.unmodifiableList(event.getEntries()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // The mod's mixins are applied at build time (ApplyMixins); a run without that step would silently miss them.
    private void checkMixins() {
        String config = modId + ".mixins.json";
        if (loader.getResource(config) == null) return;
        try {
            mixinTargets = Collections.unmodifiableSet(ApplyMixins.targets(loader, config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String target : mixinTargets) {
            try {
                if (!ApplyMixins.merged(Class.forName(target, false, loader))) {
                    throw new IllegalStateException("The mixins of " + config + " are not applied to " + target
                            + ": build through the process-classes phase (it runs ApplyMixins)");
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin target " + target + " of " + config + " not found", e);
            }
        }
    }

    private Object build(String modClass) {
        try {
            return Class.forName(modClass, true, loader).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + modClass + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod " + modClass + " cannot be built", e);
        }
    }

    private Class<?> forName(String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(AnnotationNode a, String key, Object fallback) {
        if (a.values != null) {
            for (int i = 0; i < a.values.size(); i += 2) {
                if (key.equals(a.values.get(i))) return a.values.get(i + 1);
            }
        }
        return fallback;
    }

    private ClassNode read(String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            return node;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Binary names of the package's classes on the classpath (directories and jars), the mixin package left out.
    private List<String> scan() {
        List<String> names = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader.getResources(PACKAGE);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries())) add(names, e.getName());
                    }
                } else {
                    Path dir = Paths.get(url.toURI());
                    Path root = dir.getParent().getParent().getParent();
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.forEach(p -> add(names, root.relativize(p).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names);
        return names;
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(PACKAGE + "/") && path.endsWith(".class") && !path.startsWith(PACKAGE + "/mixin/")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    // ---- what was loaded ----

    public String getModId() {
        return modId;
    }

    /** The @Mod class's instance. */
    public Object getMod() {
        return mod;
    }

    public IEventBus getModEventBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }

    /** The @Mod.EventBusSubscriber classes registered, by bus, in name order. */
    public Map<Mod.EventBusSubscriber.Bus, List<Class<?>>> getSubscribers() {
        return Collections.unmodifiableMap(subscribers);
    }

    public List<Class<?>> getSubscribers(Mod.EventBusSubscriber.Bus bus) {
        return Collections.unmodifiableList(subscribers.getOrDefault(bus, Collections.emptyList()));
    }

    /** The configs the mod registered through ModLoadingContext (each got ModConfigEvent.Loading). */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }

    /** Creative tab id -> the stacks the mod put into it. */
    public Map<ResourceLocation, List<ItemStack>> getCreativeTabContents() {
        return Collections.unmodifiableMap(creativeTabs);
    }

    /** The classes the mod's mixin config targets (checked to carry the applied mixins). */
    public Set<String> getMixinTargets() {
        return mixinTargets;
    }
}
