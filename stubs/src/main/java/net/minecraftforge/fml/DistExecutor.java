// Stand-in for Forge 47: runs code meant for one physical side. The stand-in plays the client (with an integrated server).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    /**
     * Fixed to the client here; Forge reads the physical side it actually runs on.
     */
    public static final Dist RUNNING_DIST = Dist.CLIENT;

    private DistExecutor() {
    }

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == RUNNING_DIST) {
            toRun.get().run();
        }
    }
}
