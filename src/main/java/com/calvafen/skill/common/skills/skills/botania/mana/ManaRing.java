/*
 * Item ids and mana caps for the stacks the mana tick skills scan; ManaEfficiency clamps added
 * mana to maxMana.
 */
package com.calvafen.skill.common.skills.skills.botania.mana;

public enum ManaRing {
    MANA_TABLET("mana_tablet", 500000),
    MANA_RING("mana_ring", 500000),
    MANA_RING_GREATER("mana_ring_greater", 2000000);
    final String name;
    final int maxMana;

    ManaRing(String name, int maxMana) {
        this.name = name;
        this.maxMana = maxMana;
    }

    public String getName() {return name;}
    public int getMaxMana() {return maxMana;}
}
