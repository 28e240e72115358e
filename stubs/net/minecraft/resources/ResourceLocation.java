// Stand-in for Minecraft 1.20's net.minecraft.resources.ResourceLocation: the 1.16 id it extends, with the 1.20 names (the game is not to be had).
package net.minecraft.resources;

public class ResourceLocation extends net.minecraft.util.ResourceLocation {
    public ResourceLocation(String id) {
        super(id);
    }

    public ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }

    /** The same id as a 1.20 object (the given one when it already is). */
    public static ResourceLocation copyOf(net.minecraft.util.ResourceLocation id) {
        return id instanceof ResourceLocation ? (ResourceLocation) id : new ResourceLocation(id.func_110624_b(), id.func_110623_a());
    }

    /** tryParse: the id, or null when the text is no valid id. */
    public static ResourceLocation m_135820_(String id) {
        String[] parts = split(id);
        if (!validNamespace(parts[0].isEmpty() ? "minecraft" : parts[0]) || !validPath(parts[1])) return null;
        return new ResourceLocation(id);
    }

    /** getPath */
    public String m_135815_() {
        return path;
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }
}
