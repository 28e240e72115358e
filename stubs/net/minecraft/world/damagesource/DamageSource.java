// Stand-in for Minecraft 1.20's net.minecraft.world.damagesource.DamageSource: the 1.20 names of a damage source (the game is not to be had).
package net.minecraft.world.damagesource;

import net.minecraft.entity.Entity;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.phys.Vec3;

public class DamageSource extends net.minecraft.util.DamageSource {
    public DamageSource(String msgId) { super(msgId); }
    public DamageSource(String msgId, Entity direct, Entity causing) { super(msgId, direct, causing); }
    public boolean m_269533_(DamageTypeTags.Tag tag) { return tag.test(this); } // is(TagKey<DamageType>)
    public Vec3 m_7270_() { return func_188404_v(); } // getSourcePosition
    public net.minecraft.world.entity.Entity m_7639_() { return func_76346_g(); } // getEntity: the one who caused it.
    public net.minecraft.world.entity.Entity m_7640_() { return func_76364_f(); } // getDirectEntity
}
