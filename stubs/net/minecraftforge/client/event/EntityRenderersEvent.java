// Stand-in for Forge 1.20's net.minecraftforge.client.event.EntityRenderersEvent: mod-bus event to register entity renderer factories.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final EntityRendererManager manager;
        public RegisterRenderers(EntityRendererManager manager) { this.manager = manager; }
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { manager.register(type, provider::create); }
    }
}
