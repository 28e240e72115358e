// Stand-in for what ModLauncher does to a Forge mod's mixin targets as they load: here the same Mixin transform runs once over the compiled classes at build time (Forge is not to be had).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/**
 * Run by the build (exec-maven-plugin, phase process-classes): {@code ApplyMixins <classes dir> [config]}.
 * Each class a mixin of the config targets is transformed and written back. A class already carrying
 * Mixin's merge marker is skipped, so a second build does not inject twice. Any failure fails the build.
 */
public class ApplyMixins {
    public static final String CONFIG = "skill.mixins.json";
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String MERGED = Type.getDescriptor(MixinMerged.class);

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args.length > 0 ? args[0] : "target/classes");
        String config = args.length > 1 ? args[1] : CONFIG;
        Set<String> targets = targets(ApplyMixins.class.getClassLoader(), config);
        IMixinTransformer transformer = FmlMixinService.start(config);
        int applied = 0;
        for (String target : targets) {
            Path file = classes.resolve(target.replace('.', '/') + ".class");
            byte[] in = Files.readAllBytes(file);
            if (merged(in)) continue;
            byte[] out = transformer.transformClassBytes(target, target, in);
            if (out == null || Arrays.equals(in, out) || !merged(out)) {
                throw new IllegalStateException(config + ": no mixin was applied to " + target);
            }
            Files.write(file, out);
            applied++;
        }
        System.out.println("[mixin] " + config + ": " + targets.size() + " target classes, " + applied + " transformed now, "
                + (targets.size() - applied) + " already done");
    }

    /** The classes the config's mixins target (binary names), read from the mixin classes' bytes: a mixin class is never loaded. */
    public static Set<String> targets(ClassLoader loader, String config) throws IOException {
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(config)) {
            if (in == null) throw new IOException("mixin config " + config + " not found on the classpath");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            json = new JsonParser().parse(reader).getAsJsonObject();
        }
        String pkg = json.get("package").getAsString();
        Set<String> targets = new TreeSet<>();
        for (String list : new String[] {"mixins", "client", "server"}) {
            if (!json.has(list)) continue;
            for (JsonElement name : json.getAsJsonArray(list)) {
                String mixin = pkg + "." + name.getAsString();
                try (InputStream in = loader.getResourceAsStream(mixin.replace('.', '/') + ".class")) {
                    if (in == null) throw new IOException("mixin class " + mixin + " not found");
                    ClassNode node = new ClassNode();
                    new ClassReader(in.readAllBytes()).accept(node, ClassReader.SKIP_CODE);
                    targets.addAll(targetsOf(node, mixin));
                }
            }
        }
        return targets;
    }

    private static Set<String> targetsOf(ClassNode mixin, String name) {
        Set<String> out = new TreeSet<>();
        for (List<AnnotationNode> list : Arrays.asList(mixin.invisibleAnnotations, mixin.visibleAnnotations)) {
            if (list == null) continue;
            for (AnnotationNode a : list) {
                if (!MIXIN.equals(a.desc) || a.values == null) continue;
                for (int i = 0; i < a.values.size(); i += 2) {
                    if (!"value".equals(a.values.get(i)) && !"targets".equals(a.values.get(i))) continue;
                    for (Object v : (List<?>) a.values.get(i + 1)) {
                        out.add(v instanceof Type ? ((Type) v).getClassName() : v.toString().replace('/', '.'));
                    }
                }
            }
        }
        if (out.isEmpty()) throw new IllegalStateException(name + " has no @Mixin target");
        return out;
    }

    /** Whether class bytes carry a method Mixin merged in. */
    public static boolean merged(byte[] classBytes) {
        ClassNode node = new ClassNode();
        new ClassReader(classBytes).accept(node, ClassReader.SKIP_CODE);
        for (MethodNode m : node.methods) {
            for (List<AnnotationNode> list : Arrays.asList(m.visibleAnnotations, m.invisibleAnnotations)) {
                if (list != null && list.stream().anyMatch(a -> MERGED.equals(a.desc))) return true;
            }
        }
        return false;
    }

    /** Whether a loaded class carries a method Mixin merged in (MixinMerged is kept at run time). */
    public static boolean merged(Class<?> type) {
        return Arrays.stream(type.getDeclaredMethods()).anyMatch(m -> m.isAnnotationPresent(MixinMerged.class));
    }
}
