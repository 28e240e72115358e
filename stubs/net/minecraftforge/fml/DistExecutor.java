// Stand-in for Forge's net.minecraftforge.fml.DistExecutor: runs side-specific code; one JVM plays the client (with its integrated server), so CLIENT code runs and DEDICATED_SERVER code does not (Forge is not to be had).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The physical side of this JVM: the host is a client that also holds the server. */
    private static final Dist DIST = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DIST) toRun.get().run();
    }
}
