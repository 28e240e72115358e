// Stand-in for Minecraft 1.16's net.minecraft.tags.ITag: a tag, i.e. a set of registered objects (the game is not to be had).
package net.minecraft.tags;

public interface ITag<T> {
    boolean func_230235_a_(T value);

    interface INamedTag<T> extends ITag<T> {
    }
}
