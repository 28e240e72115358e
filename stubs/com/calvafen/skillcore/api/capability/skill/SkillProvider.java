// Stand-in for the skillcore mod's SkillProvider (the mod cannot be had here): SKILL_CAP, attached to every player, one SkillData per player UUID.
package com.calvafen.skillcore.api.capability.skill;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SkillProvider implements ICapabilityProvider {
    public static final Capability<ISkillData> SKILL_CAP = CapabilityManager.get(new CapabilityToken<>() {});

    // Keyed by UUID so the client and the server player object see one data set, as skillcore's own sync would make them.
    private static final Map<UUID, SkillData> DATA = new ConcurrentHashMap<>();

    static {
        // skillcore's setup: attach the provider to players (B's entities post the event on their first getCapability).
        MinecraftForge.EVENT_BUS.register(SkillProvider.class);
    }

    private final PlayerEntity player;

    public SkillProvider(PlayerEntity player) {
        this.player = player;
    }

    /** The skill data of a player (either side, either name set). */
    public static SkillData get(PlayerEntity player) {
        return DATA.computeIfAbsent(player.func_110124_au(), u -> new SkillData());
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof PlayerEntity) {
            event.addCapability(new ResourceLocation("skillcore", "skills"), new SkillProvider((PlayerEntity) event.getObject()));
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The UUID is read on each call, so a player whose UUID is set after construction still finds its data.
        return SKILL_CAP.orEmpty(cap, LazyOptional.of(() -> get(player)));
    }
}
