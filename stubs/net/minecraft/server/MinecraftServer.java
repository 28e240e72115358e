// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: one overworld, a player list, the recipe manager, and the server tick (the game is not to be had).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final List<ServerLevel> levels = new ArrayList<>();
    private final net.minecraft.server.players.PlayerList playerList;
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();

    /** Host: a server with one overworld; it becomes Forge's current server (ServerLifecycleHooks). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MinecraftServer() {
        overworld = new ServerLevel(this, (ResourceKey) World.field_234918_g_);
        levels.add(overworld);
        playerList = new net.minecraft.server.players.PlayerList(this);
        net.minecraftforge.fml.server.ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** The level of a dimension key (either name set's key object); null for an unknown dimension. */
    public ServerLevel func_71218_a(RegistryKey<World> key) {
        for (ServerLevel level : levels) if (level.m_46472_() == (Object) key) return level;
        return null;
    }

    public net.minecraft.server.players.PlayerList func_184103_al() {
        return playerList;
    }

    public net.minecraft.server.players.PlayerList m_6846_() {
        return playerList;
    }

    public net.minecraft.server.players.PlayerList getPlayerList() {
        return playerList;
    }

    public net.minecraft.world.item.crafting.RecipeManager m_129894_() {
        return recipes;
    }

    /** Host: one server tick: ServerTickEvent START, each level's tick, ServerTickEvent END. */
    public void tickServer() {
        BooleanSupplier haveTime = () -> true;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : new ArrayList<>(levels)) level.func_72835_b(haveTime);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
