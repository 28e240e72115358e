/*
 * Right-clicking while holding the Items.f_42388_ item saves a copy of that stack into the
 * player's persistent data under StoredDiamondSwords, up to maxSize entries. It then removes one
 * from the held stack and calls PacketHandler.syncSwordData for the player.
 */
package com.calvafen.skill.common.skills.skills.skill.diamond;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class DiamondSurroundRework implements IRightClickSkill {
    private final int maxSize;
    public DiamondSurroundRework(int limit) {
        this.maxSize = limit;
    }

    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayer player, ItemStack item) {
        if (item.m_41720_() != Items.f_42388_) return;

        CompoundTag playerData = player.getPersistentData();
        // Type 10 selects compound-tag entries, and a missing key gives an empty list, so the
        // first use starts from zero stored swords.
        ListTag storedSwords = playerData.m_128437_("StoredDiamondSwords", 10);

        // At maxSize the click does nothing and no item is consumed; with a limit of 3, the fourth
        // click is ignored.
        if (storedSwords.size() >= this.maxSize) return;

        storedSwords.add(item.m_41739_(new CompoundTag()));
        // The list is written back under the same key so a newly created list is actually stored
        // in the player data.
        playerData.m_128365_("StoredDiamondSwords", storedSwords);

        item.m_41774_(1);

        PacketHandler.syncSwordData(player);
    }
}
