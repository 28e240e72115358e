// Stand-in for Minecraft 1.16's net.minecraft.entity.EntityClassification: the spawn group of an entity type (the game is not to be had).
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC
}
