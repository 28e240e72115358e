// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig: one registered config of a mod (type, spec, file name); no file is read or written (Forge is not to be had).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;

    /** fileName null: the default name, "<modid>-<type>.toml". */
    public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + (fileName != null ? " " + fileName : "");
    }
}
