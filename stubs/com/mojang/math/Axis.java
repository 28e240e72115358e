// Stand-in for Minecraft 1.20's com.mojang.math.Axis: the six unit axes that build org.joml rotations (the game is not to be had).
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(1f, 0f, 0f));  // XP
    Axis f_252392_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0f, -1f, 0f)); // YN
    Axis f_252436_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0f, 1f, 0f));  // YP
    Axis f_252403_ = rad -> new Quaternionf().rotationAxis(rad, new Vector3f(0f, 0f, 1f));  // ZP

    /** rotation (radians) */
    Quaternionf m_252961_(float radians);
    default Quaternionf m_252977_(float degrees) { return m_252961_((float) Math.toRadians(degrees)); } // rotationDegrees
}
