// Stand-in for Minecraft 1.20.1 (net.minecraft): the client side of the game connection.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/**
 * Empty here; Minecraft's declares one handler per clientbound packet.
 */
public interface ClientGamePacketListener extends PacketListener {
}
