// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.blockentity): the renderer provider bound to
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 0xA0000;

    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new IdentityHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> BUILT = new IdentityHashMap<>();

    private BlockEntityRenderers() {
    }

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        BUILT.remove(type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T> createRenderer(BlockEntityType<T> type) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(type);
        if (provider == null) {
            return null;
        }
        return (BlockEntityRenderer<T>) BUILT.computeIfAbsent(type, t -> provider.create(BlockEntityRendererProvider.Context.ofGame()));
    }

    public static <T extends BlockEntity> boolean renderBlockEntity(BlockEntityType<T> type, T blockEntity,
                                                                    double x, double y, double z, float partialTick) {
        BlockEntityRenderer<T> renderer = createRenderer(type);
        if (renderer == null) {
            return false;
        }
        PoseStack poseStack = new PoseStack();
        poseStack.m_85837_(x, y, z);
        // Light is fixed at full brightness and the buffer source is empty, so nothing is drawn;
        // the game's dispatcher passes the light at the block and real vertex buffers.
        renderer.m_6922_(blockEntity, partialTick, poseStack, new MultiBufferSource() { }, FULL_BRIGHT, NO_OVERLAY);
        return true;
    }
}
