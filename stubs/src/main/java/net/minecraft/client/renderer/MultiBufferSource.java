// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer): where vertices would be written; nothing
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
