/*
 * Loads the mod through ModLoader, builds a server with its overworld and one player, joins the
 * client to that world, runs both sides for 100 ticks, renders one frame and then prints a report.
 * The report reads the Forge registries, the mod's packet channel, its configs, creative tab
 * contents, key bindings, skillcore binds and settings panels, the collection fields of SkillInit
 * and the event-bus subscribers. It ends with world and player state. The player is added to the
 * server's player list before the client joins with it, and all reads go through the shared
 * Minecraft instance and the one level.
 */
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skill.client.keys.CustomKeybindRegistry;
import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;
import com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The host: loads the mod the way Forge does, starts a server world with one player and the client, plays a few seconds, prints what the mod registered and did. */
public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader mod = ModLoader.load();
        System.out.println("mod '" + mod.getModId() + "' loaded: " + mod.getMod().getClass().getName());
        System.out.println("mixins applied to: " + String.join(", ", mod.getMixinTargets()));

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(server, level, "Steve");
        server.getPlayerList().addPlayer(player);
        Minecraft mc = Minecraft.getInstance();
        mc.joinWorld(level, player);
        // Five seconds at 20 ticks per second. In every iteration the server ticks before the
        // client, the same order TestGame.tick uses.
        int ticks = 5 * 20;
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
            mc.tick();
        }
        // One frame is drawn after the loop, so the render log counted at the end holds that
        // frame's lines.
        mc.renderFrame();

        System.out.println();
        // Each registry line leaves out ids whose func_110624_b() is "minecraft"; see keys.
        System.out.println("entity types: " + keys(ForgeRegistries.ENTITY_TYPES));
        System.out.println("tile entity types: " + keys(ForgeRegistries.TILE_ENTITIES));
        System.out.println("blocks: " + keys(ForgeRegistries.BLOCKS));
        System.out.println("items: " + keys(ForgeRegistries.ITEMS));
        System.out.println("effects: " + keys(ForgeRegistries.MOB_EFFECTS));
        System.out.println("packets on skill:main: " + PacketHandler.HANDLER.getMessageTypes().stream()
                .map(Class::getSimpleName).collect(Collectors.joining(", ")));
        System.out.println("configs: " + mod.getConfigs());
        mod.getCreativeTabContents().forEach((tab, stacks) -> System.out.println("creative tab " + tab + ": " + stacks.size() + " stacks"));
        // Only bindings that are instances of the mod's KeyBindings are named, each by its
        // func_151464_g() value. Other bindings in the options list are skipped.
        System.out.println("key bindings: " + mc.field_71474_y.keyBindings.stream().filter(k -> k instanceof KeyBindings)
                .map(k -> k.func_151464_g()).collect(Collectors.joining(", ")));
        // Eight binds are picked by name from CustomKeyBindings, so a bind added there only shows
        // up here if it is also added to this list.
        System.out.println("skillcore skill/function keys: " + binds(List.of(CustomKeyBindings.RAIN, CustomKeyBindings.RECALL_DIAMOND_SWORD,
                CustomKeyBindings.ARROW_CLONE_PLAYER, CustomKeyBindings.DOWSING, CustomKeyBindings.ENTITY_INFO, CustomKeyBindings.EDIT_SCREEN,
                CustomKeyBindings.ENTITY_DAMAGE_INFO, CustomKeyBindings.STEP_ASSIST)));
        System.out.println("skillcore skill-active keys: " + binds(CustomKeybindRegistry.SKILL_ACTIVE_BINDS));
        System.out.println("skillcore settings panels: " + SkillSettingsScreen.REGISTERED_PANELS.size());
        StringBuilder tables = new StringBuilder();
        // Walks SkillInit's public fields and reports every one whose static value is a
        // Collection, as name=size joined by commas. The separator is skipped for the first entry
        // because the builder is still empty then.
        for (Field f : SkillInit.class.getFields()) {
            if (f.get(null) instanceof Collection<?> c) tables.append(tables.length() == 0 ? "" : ", ").append(f.getName()).append('=').append(c.size());
        }
        System.out.println("skill tables: " + tables);
        mod.getSubscribers().forEach((bus, classes) -> System.out.println(bus + " bus subscribers (" + classes.size() + "): "
                + classes.stream().map(Class::getSimpleName).collect(Collectors.joining(", "))));

        System.out.println();
        // ticks is the loop count, 100. func_82737_E() and func_110143_aJ() are printed as they
        // come.
        System.out.println("after " + ticks + " ticks: game time " + level.func_82737_E() + ", " + level.getAllEntities().size() + " entities, "
                + player.func_110143_aJ() + " health, " + mc.getRenderLog().size() + " lines in the last frame's render log");
    }

    /**
     * Returns the count followed by the list, for example "2 [skill:a, skill:b]". Keys whose
     * func_110624_b() is "minecraft" are dropped before counting.
     */
    private static String keys(IForgeRegistry<?> registry) {
        List<String> ids = registry.getKeys().stream().filter(k -> !k.func_110624_b().equals("minecraft")).map(Object::toString).toList();
        return ids.size() + " " + ids;
    }

    /**
     * Same count-then-list shape as keys, using each bind's getDescription.
     */
    private static String binds(List<CustomKeyBind> binds) {
        return binds.size() + " " + binds.stream().map(CustomKeyBind::getDescription).toList();
    }
}
