// Stand-in for Forge's net.minecraftforge.common.util.NonNullConsumer: a consumer of a non-null value (Forge is not to be had).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
