// Stand-in for Minecraft 1.16's net.minecraft.util.ResourceLocation: a "namespace:path" id; equal to its 1.20 twin with the same text (the game is not to be had).
package net.minecraft.util;

/**
 * Unlike the game's class, this one does not implement Comparable, so ids have no natural order
 * here.
 */
public class ResourceLocation {
    protected final String namespace;
    protected final String path;

    /** "ns:path", or "path" for the minecraft namespace. */
    public ResourceLocation(String id) {
        this(split(id));
    }

    public ResourceLocation(String namespace, String path) {
        this(new String[] {namespace, path});
    }

    private ResourceLocation(String[] parts) {
        String ns = parts[0] == null || parts[0].isEmpty() ? "minecraft" : parts[0];
        // Bad characters throw IllegalArgumentException in this stub, whereas the game throws its
        // own ResourceLocationException, so code that catches that type in the game will not catch
        // these.
        if (!validNamespace(ns)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + ns + ":" + parts[1]);
        if (!validPath(parts[1])) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + ns + ":" + parts[1]);
        this.namespace = ns;
        this.path = parts[1];
    }

    protected static String[] split(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new String[] {"minecraft", id} : new String[] {id.substring(0, colon), id.substring(colon + 1)};
    }

    protected static boolean validNamespace(String ns) {
        for (int i = 0; i < ns.length(); i++) {
            char c = ns.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    protected static boolean validPath(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    /** getPath */
    public String func_110623_a() {
        return path;
    }

    /** getNamespace */
    public String func_110624_b() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceLocation)) return false;
        ResourceLocation other = (ResourceLocation) o;
        return namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
