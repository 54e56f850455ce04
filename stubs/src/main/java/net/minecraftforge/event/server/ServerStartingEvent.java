// Stand-in for Forge 47: posted on the game bus when the server is starting.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
    /**
     * The server is ignored here, while Forge's event returns it from getServer.
     */
    public ServerStartingEvent(MinecraftServer server) {
    }
}
