/*
 * Mod entry point whose constructor wires everything up. It hooks the two setup listeners onto the
 * mod event bus and a fall handler onto the global Forge bus. It then attaches the deferred
 * registers for entities, tile entities, items and effects, sets up the network channel, and
 * registers three config specs. Later, common setup queues entity attribute and skill
 * registration, while client setup registers key bindings, renderers, placeholders and panels. The
 * deferred registers are attached in the constructor because Forge fires its registry events after
 * mod construction.
 */
package com.calvafen.skill;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.client.init.PlaceholderInit;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skill.common.event.FlightPhysicsEvent;
import com.calvafen.skill.common.init.EffectInit;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.init.ItemInit;
import com.calvafen.skill.common.init.PanelInit;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.init.TileEntityInit;
import com.calvafen.skill.libs.config.ClientConfig;
import com.calvafen.skill.libs.config.CommonConfig;
import com.calvafen.skill.libs.config.EnchantmentConfig;
import com.calvafen.skill.libs.proxy.ClientProxy;
import com.calvafen.skill.libs.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("skill")
public class Main {

    public Main() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registering the class object subscribes any static event handlers it declares; the
        // instance setup methods are added as separate listeners on the next two lines.
        modEventBus.register(getClass());
        modEventBus.addListener(this::client);
        modEventBus.addListener(this::common);
        // Fall damage is dealt on the server, so this handler of a client-only class runs on both sides.
        MinecraftForge.EVENT_BUS.addListener(FlightPhysicsEvent::onPlayerFall);

        EntityInit.ENTITIES.register(modEventBus);
        TileEntityInit.TILE_ENTITIES.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        EffectInit.EFFECTS.register(modEventBus);

        // Packet IDs are fixed here during construction, so both sides have the same table before
        // any connection exists.
        PacketHandler.init();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        // This spec is also COMMON type, so it is given its own file name instead of sharing the
        // default common config file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, EnchantmentConfig.SPEC, "skill-enchantment.toml");
    }

    private void common(FMLCommonSetupEvent event) {
        // enqueueWork moves the body onto the main thread, since setup events may be dispatched to
        // mods in parallel. Attributes are registered before skills, in this order.
        event.enqueueWork(() -> {
            CommonProxy.registerEntityAttributes();
            SkillInit.init();
        });
    }

    private void client(FMLClientSetupEvent event) {

        // Unlike common setup, this body runs directly on the event without enqueueWork.
        ClientProxy.registerKeyBinding();
        ClientProxy.registerEntityRenderers();
        PlaceholderInit.registerAllPlaceholders();
        CustomKeyBindings.init();
        PanelInit.init();
    }

}
