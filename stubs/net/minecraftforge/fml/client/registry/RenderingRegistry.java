// Stand-in for Forge 1.16's net.minecraftforge.fml.client.registry.RenderingRegistry: the renderer factory of an entity type (built when first drawn).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) { Minecraft.getInstance().func_175598_ae().register(type, factory::createRenderFor); }
}
