// Stand-in for Minecraft 1.16's net.minecraft.client.entity.player.ClientPlayerEntity (1.20 LocalPlayer): the client's own player (same UUID and name as the server player) with its movement input.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends net.minecraft.world.entity.player.Player {
    public final Input field_71158_b = new Input(); // movementInput

    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, new net.minecraft.core.BlockPos(0, 0, 0), 0.0F, profile);
    }

    /** sendStatusMessage: also shown to the player (Minecraft.getMessages(), "[actionbar] " or "[chat] " + text). */
    @Override
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        super.func_146105_b(message, actionBar);
        Minecraft.getInstance().addMessage((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
