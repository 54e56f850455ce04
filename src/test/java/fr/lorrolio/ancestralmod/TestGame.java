package fr.lorrolio.ancestralmod;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

/** Boots the stand-in game once per test JVM through the game start, with one player logged in. */
public final class TestGame {
    private static ServerPlayer player;

    /**
     * Synchronized so the game starts only once even with concurrent tests. Later calls return the
     * same player.
     */
    public static synchronized ServerPlayer player() {
        if (player == null) player = Main.start(Path.of("target", "test-run"));
        return player;
    }

    public static void ticks(int count) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < count; i++) Main.tick();
    }
}
