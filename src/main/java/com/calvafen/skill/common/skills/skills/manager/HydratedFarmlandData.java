/*
 * Persists a set of block positions for each ServerLevel through SavedData. get loads the data
 * under DATA_NAME or builds an empty instance. load and m_7176_ convert the set to and from a
 * "Positions" list, and addPos and removePos call m_77762_ only when the set actually changed.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class HydratedFarmlandData extends SavedData {

    private static final String DATA_NAME = "hydrated_farmland_data";
    private final Set<BlockPos> positions = new HashSet<>();

    public static HydratedFarmlandData load(CompoundTag nbt) {
        HydratedFarmlandData data = new HydratedFarmlandData();
        data.positions.clear();
        // Reads the same "Positions" key that m_7176_ writes, so renaming one without the other
        // loses stored positions on reload.
        ListTag list = nbt.m_128437_("Positions", 10);
        for (int i = 0; i < list.size(); i++) {
            data.positions.add(NbtUtils.m_129239_(list.m_128728_(i)));
        }
        return data;
    }

    public static HydratedFarmlandData get(ServerLevel world) {
        return world.m_8895_().m_164861_(HydratedFarmlandData::load, HydratedFarmlandData::new, DATA_NAME);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag nbt) {
        ListTag list = new ListTag();
        for (BlockPos pos : positions) {
            list.add(NbtUtils.m_129224_(pos));
        }
        nbt.m_128365_("Positions", list);
        return nbt;
    }

    public void addPos(BlockPos pos) {
        // Stores pos.m_7949_() rather than pos itself, and a duplicate add returns false and skips
        // m_77762_.
        if (positions.add(pos.m_7949_())) {
            m_77762_();
        }
    }

    public void removePos(BlockPos pos) {
        if (positions.remove(pos)) {
            m_77762_();
        }
    }

    /**
     * Returns the live set, not a copy, so a caller that removes through it must call m_77762_
     * itself.
     */
    public Set<BlockPos> getPositions() {
        return positions;
    }
}
