// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.goal.Goal: one behaviour of a mob, started when it can be used (the game is not to be had).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** canUse */
    public abstract boolean m_8036_();

    public boolean m_8045_() { return m_8036_(); } // canContinueToUse

    /** start */
    public void m_8056_() {
    }

    /** stop */
    public void m_8041_() {
    }

    /** tick */
    public void m_8037_() {
    }
}
