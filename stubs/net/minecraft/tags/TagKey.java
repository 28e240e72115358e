// Stand-in for Minecraft 1.20's net.minecraft.tags.TagKey; it is also the 1.16 named tag, holding its members as a plain set (the game is not to be had).
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ResourceLocation;

public class TagKey<T> implements ITag.INamedTag<T> {
    private final ResourceLocation location;
    private final Set<T> members = new HashSet<>();

    public TagKey(ResourceKey<?> registry, ResourceLocation location) {
        this.location = location;
    }

    public boolean func_230235_a_(T value) {
        return members.contains(value);
    }

    /** Makes the value a member (the stand-in's Blocks fill the block tags this way). */
    public TagKey<T> add(T value) {
        members.add(value);
        return this;
    }

    public String toString() {
        return "TagKey[" + location + "]";
    }
}
