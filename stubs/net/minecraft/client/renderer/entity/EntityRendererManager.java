// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.entity.EntityRendererManager (1.20 EntityRenderDispatcher): renderer factories by entity type, built on first use; renders an entity.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;

import org.joml.Quaternionf;

public class EntityRendererManager {
    private final Map<EntityType<?>, Function<EntityRendererProvider.Context, ? extends EntityRenderer<?>>> factories;
    private final Map<Object, EntityRenderer<?>> renderers;

    public EntityRendererManager() {
        factories = new HashMap<>();
        renderers = new HashMap<>();
    }

    /** Shares the other manager's tables (a Context is the manager seen by 1.20 renderers). */
    protected EntityRendererManager(EntityRendererManager shared) {
        factories = shared.factories;
        renderers = shared.renderers;
    }

    /** Stand-in helper: the renderer factory of an entity type (RenderingRegistry and EntityRenderersEvent.RegisterRenderers fill it). */
    public void register(EntityType<?> type, Function<EntityRendererProvider.Context, ? extends EntityRenderer<?>> factory) {
        factories.put(type, factory);
        renderers.remove(type);
    }

    /** getRenderer: players get the player renderer; other types their registered one, else a plain one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        Object key = entity instanceof PlayerEntity ? PlayerEntity.class : entity.func_200600_R();
        EntityRenderer<?> r = renderers.get(key);
        if (r == null) {
            Function<EntityRendererProvider.Context, ? extends EntityRenderer<?>> f = factories.get(key);
            if (key == PlayerEntity.class) r = new PlayerRenderer(this);
            else if (f != null) r = f.apply(new EntityRendererProvider.Context(this));
            else r = new EntityRenderer<Entity>(this) { };
            renderers.put(key, r);
        }
        return (EntityRenderer<? super T>) r;
    }

    public Quaternionf func_229098_b_() { return Minecraft.getInstance().field_71460_t.func_215316_n().rotation(); } // getCameraOrientation

    /** render (1.20 EntityRenderDispatcher): the entity's renderer at (x, y, z) relative to the stack. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, MatrixStack ms,
            IRenderTypeBuffer buffers, int light) {
        EntityRenderer<? super E> r = func_78713_a(entity);
        ms.func_227860_a_();
        ms.func_227861_a_(x, y, z);
        r.func_225623_a_(entity, yaw, partialTicks, ms, buffers, light);
        ms.func_227865_b_();
    }
}
