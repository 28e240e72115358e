// Stand-in for Minecraft's net.minecraft.client.Minecraft (both versions): the client singleton (player, world view, settings, screen, font, renderers) and the host's client API.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import org.joml.Matrix4f;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player, world, font, screen: 1.16 and 1.20 names, kept equal. */
    public ClientPlayerEntity field_71439_g;
    public ClientPlayerEntity f_91074_;
    public ClientWorld field_71441_e;
    public ClientLevel f_91073_;
    public final Font field_71466_p = new Font();
    public final Font f_91062_ = field_71466_p;
    public Screen field_71462_r;
    public Screen f_91080_;
    public final GameSettings field_71474_y = new GameSettings();
    public final GameRenderer field_71460_t = new GameRenderer();
    private final MainWindow window = new MainWindow();
    private final EntityRendererManager entityRenderers = new EntityRendererManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderTypeBuffers renderBuffers = new RenderTypeBuffers();
    private final BlockColors blockColors = new BlockColors();
    private final LevelRenderer levelRenderer = new LevelRenderer();
    private ClientPlayNetHandler connection;
    private final Set<Integer> keysDown = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private double mouseX, mouseY;
    private int frames;
    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft func_71410_x() { return INSTANCE; }
    public static Minecraft m_91087_() { return INSTANCE; }
    public net.minecraft.world.entity.Entity func_175606_aa() { return field_71439_g; } // getRenderViewEntity: the local player
    public MainWindow func_228018_at_() { return window; } // getMainWindow
    public void func_212871_a_(Runnable task) { task.run(); } // execute: now (one thread plays both sides)
    public EntityRendererManager func_175598_ae() { return entityRenderers; } // getRenderManager
    public EntityRendererManager m_91290_() { return entityRenderers; } // getEntityRenderDispatcher
    public RenderTypeBuffers func_228019_au_() { return renderBuffers; } // getRenderTypeBuffers
    public RenderTypeBuffers m_91269_() { return renderBuffers; } // renderBuffers
    public ItemRenderer func_175599_af() { return itemRenderer; } // getItemRenderer
    public ItemRenderer m_91291_() { return itemRenderer; }
    public ClientPlayNetHandler func_147114_u() { return connection; } // getConnection (null until a world is joined)
    public BlockColors func_184125_al() { return blockColors; } // getBlockColors

    /** displayGuiScreen: the old screen is told it is closed, the new one is initialised with the GUI size. */
    public void func_147108_a(Screen screen) {
        Screen old = field_71462_r;
        field_71462_r = f_91080_ = screen;
        if (old != null) old.func_231164_f_();
        if (screen != null) screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
    }

    // ---- host-facing API ----

    /** Posts the client's mod-bus registration events (key mappings, block colours, entity renderers); the loader calls it after FMLClientSetupEvent. */
    public void clientRegistration(IEventBus modBus) {
        modBus.post(new RegisterKeyMappingsEvent(field_71474_y));
        modBus.post(new ColorHandlerEvent.Block(blockColors));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderers));
    }

    /** Joins the server world: the client world view on it and the client player (same UUID and name, at the server player's place). */
    public void joinWorld(ServerWorld level, ServerPlayerEntity serverPlayer) {
        ClientLevel world = new ClientLevel(level);
        ClientPlayerEntity player = new ClientPlayerEntity(world, serverPlayer.func_146103_bH());
        player.func_70012_b(serverPlayer.func_226277_ct_(), serverPlayer.func_226278_cu_(), serverPlayer.func_226281_cx_(),
                serverPlayer.field_70177_z, serverPlayer.field_70125_A);
        field_71441_e = f_91073_ = world;
        field_71439_g = f_91074_ = player;
        connection = new ClientPlayNetHandler();
    }

    /** One client tick: ClientTickEvent START, the movement input (MovementInputUpdateEvent), the client player's tick (PlayerTickEvent), ClientTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        ClientPlayerEntity player = field_71439_g;
        if (player != null) {
            GameSettings s = field_71474_y;
            player.field_71158_b.set(s.field_74351_w.func_151470_d(), s.field_74368_y.func_151470_d(), s.field_74370_x.func_151470_d(),
                    s.field_74366_z.func_151470_d(), s.field_74314_A.func_151470_d(), s.field_228046_af_.func_151470_d());
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, player.field_71158_b));
            player.field_71158_b.sync();
            player.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void renderFrame() { renderFrame(1.0F); }

    /** One frame into a fresh render log: camera angles event, entities (players between RenderPlayerEvent.Pre/Post), level stage and world-last events, the HUD overlay events, the screen. */
    public void renderFrame(float partialTicks) {
        RenderLog.clear();
        RenderLog.add("frame " + (++frames));
        MultiBufferSource.BufferSource buffers = renderBuffers.func_228487_b_();
        Camera camera = field_71460_t.func_215316_n();
        ClientPlayerEntity player = field_71439_g;
        if (field_71441_e != null && player != null) {
            camera.setup(player, partialTicks);
            ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(field_71460_t, camera, partialTicks,
                    camera.getYaw(), camera.getPitch(), 0F);
            MinecraftForge.EVENT_BUS.post(angles);
            camera.setAngles(angles.getYaw(), angles.getPitch());
            PoseStack ms = new PoseStack();
            Matrix4f projection = new Matrix4f();
            Frustum frustum = new Frustum();
            boolean firstPerson = field_71474_y.func_243230_g().func_243192_a();
            for (Entity e : field_71441_e.getAllEntities()) {
                if (e != player || !firstPerson) renderEntity(e, camera, partialTicks, ms, buffers);
            }
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, levelRenderer, ms, projection, frames, partialTicks, camera, frustum));
            buffers.func_228461_a_();
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, levelRenderer, ms, projection, frames, partialTicks, camera, frustum));
            MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(levelRenderer, ms, partialTicks, projection, System.nanoTime()));
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, levelRenderer, ms, projection, frames, partialTicks, camera, frustum));
            buffers.func_228461_a_();
            PoseStack gui = new PoseStack();
            RenderGameOverlayEvent overlay = new RenderGameOverlayEvent(gui, partialTicks, window);
            if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(gui, overlay, RenderGameOverlayEvent.ElementType.ALL))) {
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(gui, overlay, RenderGameOverlayEvent.ElementType.ALL));
            }
        }
        if (field_71462_r != null) field_71462_r.func_230430_a_(new PoseStack(), (int) mouseX, (int) mouseY, partialTicks);
        buffers.func_228461_a_();
    }

    private void renderEntity(Entity e, Camera camera, float partialTicks, PoseStack ms, MultiBufferSource buffers) {
        Vec3 cam = camera.func_216785_c();
        entityRenderers.m_114384_(e, e.func_226277_ct_() - cam.field_72450_a, e.func_226278_cu_() - cam.field_72448_b,
                e.func_226281_cx_() - cam.field_72449_c, e.field_70177_z, partialTicks, ms, buffers, 0xF000F0);
    }
    public List<String> getRenderLog() { return RenderLog.lines(); } // The lines drawn by the last frame (renderFrame clears them first).
    public List<String> getMessages() { return messages; } // Messages shown to the client player, "[actionbar] ..." or "[chat] ...", oldest first.
    public void addMessage(String line) { messages.add(line); } // Stand-in helper (the client player shows messages through it).
    public boolean isKeyDown(int key) { return keysDown.contains(key); } // Stand-in helper: whether the host holds this GLFW key down.
    private int modifiers() { return (isKeyDown(340) || isKeyDown(344) ? 1 : 0) | (isKeyDown(341) || isKeyDown(345) ? 2 : 0) | (isKeyDown(342) || isKeyDown(346) ? 4 : 0); }

    /** Presses a GLFW key: an open screen gets it, else the key bindings do (held, one queued press); then InputEvent.Key (a KeyInputEvent) is posted. */
    public void pressKey(int key) {
        keysDown.add(key);
        if (field_71462_r != null) field_71462_r.func_231046_a_(key, 0, modifiers());
        else for (KeyBinding k : field_71474_y.keyBindings) k.onInput(InputMappings.Type.KEYSYM, key, true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, modifiers()));
    }

    public void releaseKey(int key) {
        keysDown.remove(key);
        for (KeyBinding k : field_71474_y.keyBindings) k.onInput(InputMappings.Type.KEYSYM, key, false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 0, modifiers()));
    }
    public void typeChar(char c) { if (field_71462_r != null) field_71462_r.func_231042_a_(c, modifiers()); } // Types a character into the open screen.

    /** Clicks at (x, y) (GUI pixels): an open screen gets it; else the attack (0) / use (1) binding fires InputEvent.ClickInputEvent. Returns false when a listener cancelled the click. */
    public boolean clickMouse(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (field_71462_r != null) {
            field_71462_r.func_231044_a_(x, y, button);
            return true;
        }
        for (KeyBinding k : field_71474_y.keyBindings) {
            if (k.onInput(InputMappings.Type.MOUSE, button, true) && (k == field_71474_y.field_74312_F || k == field_71474_y.field_74313_G)) {
                while (k.func_151468_f()) {
                    // the click is this event
                }
                return !MinecraftForge.EVENT_BUS.post(new InputEvent.ClickInputEvent(button, k, Hand.MAIN_HAND));
            }
        }
        return true;
    }

    public void releaseMouse(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (field_71462_r != null) field_71462_r.func_231048_c_(x, y, button);
        for (KeyBinding k : field_71474_y.keyBindings) k.onInput(InputMappings.Type.MOUSE, button, false);
    }

    /** Moves the held mouse to (x, y): the open screen gets mouseDragged. */
    public void dragMouse(double x, double y, int button) {
        double dx = x - mouseX, dy = y - mouseY;
        mouseX = x;
        mouseY = y;
        if (field_71462_r != null) field_71462_r.func_231045_a_(x, y, button, dx, dy);
    }
}
