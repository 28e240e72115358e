// Stand-in for Minecraft 1.20's net.minecraft.tags.DamageTypeTags: damage kind tags, each a test on a source (the game is not to be had).
package net.minecraft.tags;

import java.util.function.Predicate;

import net.minecraft.util.DamageSource;

public class DamageTypeTags {
    /** BYPASSES_SHIELD: what a shield cannot block (in 1.16 terms, the unblockable sources). */
    public static final Tag f_276146_ = new Tag("minecraft:bypasses_shield", DamageSource::func_76363_c);

    /** A damage type tag (the game's TagKey<DamageType>): membership is a test on the source. */
    public static final class Tag {
        private final String id;
        private final Predicate<DamageSource> members;

        public Tag(String id, Predicate<DamageSource> members) {
            this.id = id;
            this.members = members;
        }

        public boolean test(DamageSource source) { return members.test(source); }
        @Override public String toString() { return "TagKey[minecraft:damage_type / " + id + "]"; }
    }
}
