/*
 * Holds client-side registration helpers. One binds each of five mod entity types to its renderer,
 * and the other registers five key bindings with the client registry. Both methods are static and
 * call get() on EntityInit registry objects or read KeyBindings constants, so they must run after
 * those entity types exist.
 */
package com.calvafen.skill.libs.proxy;

import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.common.entities.flyingsword.FlyingSwordRenderer;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneRenderer;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordRenderer;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleRenderer;
import com.calvafen.skill.common.entities.swordshield.SwordShieldRenderer;
import com.calvafen.skill.common.init.EntityInit;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class ClientProxy {
    /**
     * Each renderer class is passed as a constructor reference, and the rendering registry uses it
     * as the factory for that entity type.
     */
    public static void registerEntityRenderers() {
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.SWORD_CIRCLE_ENTITY.get(), SwordCircleRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.FLYING_SWORD_ENTITY.get(), FlyingSwordRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.SWORD_SHIELD_ENTITY.get(), SwordShieldRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.PLAYER_CLONE_ENTITY.get(), PlayerCloneRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityInit.SURROUND_SWORD_ENTITY.get(), SurroundSwordRenderer::new);
    }


    /**
     * Registers each listed KeyBindings constant; a binding left off this list is not registered
     * here.
     */
    public static void registerKeyBinding() {
         ClientRegistry.registerKeyBinding(KeyBindings.EDIT_SCREEN);
        ClientRegistry.registerKeyBinding(KeyBindings.ENTITY_INFO);
        ClientRegistry.registerKeyBinding(KeyBindings.ENTITY_DAMAGE_INFO);
        ClientRegistry.registerKeyBinding(KeyBindings.STEP_ASSIST_KEY);
        ClientRegistry.registerKeyBinding(KeyBindings.ENDER_WARP);

    }
}
