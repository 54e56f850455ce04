// Stand-in for Minecraft 1.20.1 (net.minecraft): carries a block entity's update tag from the server to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    @Nullable
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, @Nullable CompoundTag tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public ClientboundBlockEntityDataPacket(FriendlyByteBuf buffer) {
        this.pos = buffer.m_130135_();
        CompoundTag read = buffer.m_130260_();
        this.tag = read == null || read.m_128456_() ? null : read;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        CompoundTag updateTag = blockEntity.m_5995_();
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), updateTag == null || updateTag.m_128456_() ? null : updateTag);
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        // Only the position and the tag are written; Minecraft's packet also writes the block
        // entity type between them.
        buffer.m_130064_(pos);
        buffer.m_130079_(tag);
    }

    public ClientboundBlockEntityDataPacket sendThroughBuffer() {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        write(buffer);
        return new ClientboundBlockEntityDataPacket(buffer);
    }

    @Nullable
    public CompoundTag getTag() { return tag; }
}
