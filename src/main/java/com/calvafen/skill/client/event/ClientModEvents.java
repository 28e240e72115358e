/*
 * Binds each of the mod's custom entity types to the renderer that draws it on the client. The
 * class is subscribed to the mod event bus for the client dist only, and registerRenderers runs
 * when the renderer registration event fires. Each call pairs an entity type, read from its
 * EntityInit registry object with get() at event time, with a renderer constructor reference that
 * the event uses to build the renderer. Adding an entity that should be drawn means adding one
 * more such line here.
 */
package com.calvafen.skill.client.event;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneRenderer;
import com.calvafen.skill.common.entities.dragon.DragonStrikeRenderer;
import com.calvafen.skill.common.entities.dragon.PhantomDragonRenderer;
import com.calvafen.skill.common.entities.flyingsword.FlyingSwordRenderer;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneRenderer;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordRenderer;
import com.calvafen.skill.common.entities.smokebomb.SmokeBombRenderer;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleRenderer;
import com.calvafen.skill.common.entities.swordshield.SwordShieldRenderer;
import com.calvafen.skill.common.init.EntityInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 参数依次是：事件总线类型，运行环境（这里是纯净的 CLIENT 客户端）
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * The get() calls happen inside the event rather than when the class loads, so the registry
     * objects are only read once the event fires.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // 剑阵
        event.registerEntityRenderer(EntityInit.SWORD_CIRCLE_ENTITY.get(), SwordCircleRenderer::new);
        // 基础飞行剑
        event.registerEntityRenderer(EntityInit.FLYING_SWORD_ENTITY.get(), FlyingSwordRenderer::new);
        // 剑盾领域
        event.registerEntityRenderer(EntityInit.SWORD_SHIELD_ENTITY.get(), SwordShieldRenderer::new);
        // 完美魂像分身
        event.registerEntityRenderer(EntityInit.PLAYER_CLONE_ENTITY.get(), PlayerCloneRenderer::new);
        // 缴械环绕剑
        event.registerEntityRenderer(EntityInit.SURROUND_SWORD_ENTITY.get(), SurroundSwordRenderer::new);

        // This is the renderer for the clone that SummonClonePacket spawns.
        event.registerEntityRenderer(EntityInit.ARROW_CLONE_PLAYER_ENTITY.get(), ArrowPlayerCloneRenderer::new);

        // The dragon strike and phantom dragon types each get their own renderer class from the
        // dragon package.
        event.registerEntityRenderer(EntityInit.DRAGON_STRIKE_ENTITY.get(), DragonStrikeRenderer::new);

        event.registerEntityRenderer(EntityInit.PHANTOM_DRAGON_ENTITY.get(), PhantomDragonRenderer::new);

        // The smoke bomb is registered here in the same way as the other entity types.
        event.registerEntityRenderer(EntityInit.SMOKE_BOMB_ENTITY.get(), SmokeBombRenderer::new);
    }
}
