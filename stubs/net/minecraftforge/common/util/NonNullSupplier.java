// Stand-in for Forge's net.minecraftforge.common.util.NonNullSupplier: a supplier that never gives null (Forge is not to be had).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
