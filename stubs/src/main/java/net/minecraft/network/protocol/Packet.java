// Stand-in for Minecraft 1.20.1 (net.minecraft): a packet that travels as bytes through a FriendlyByteBuf.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

/**
 * No handle(listener) here, unlike Minecraft.
 */
public interface Packet<T extends PacketListener> {
    void write(FriendlyByteBuf buffer);
}
