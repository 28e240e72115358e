// Stand-in for Forge 1.20's net.minecraftforge.registries.RegistryObject: the same reference as the 1.16 one it extends (Forge is not to be had).
package net.minecraftforge.registries;

public class RegistryObject<T> extends net.minecraftforge.fml.RegistryObject<T> {
    RegistryObject(net.minecraft.resources.ResourceLocation name) {
        super(name);
    }

    void fill(Object value) {
        @SuppressWarnings("unchecked")
        T v = (T) value;
        updateValue(v);
    }
}
