// Stand-in for Forge 1.16's net.minecraftforge.fml.RegistryObject: a reference to a registry entry that is filled when registration runs (Forge is not to be had).
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final net.minecraft.resources.ResourceLocation name;
    private T value;

    protected RegistryObject(net.minecraft.resources.ResourceLocation name) {
        this.name = name;
    }

    /** The entry; before its registry's registration has run this throws, as Forge's does. */
    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public net.minecraft.resources.ResourceLocation getId() {
        return name;
    }

    protected void updateValue(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + (value == null ? ", not present]" : "]");
    }
}
