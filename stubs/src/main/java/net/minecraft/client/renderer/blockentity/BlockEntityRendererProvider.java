// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.blockentity): builds a block entity renderer.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        /**
         * Ignores its argument; the game's context stores it for renderers.
         */
        public Context(EntityRenderDispatcher entityRenderDispatcher) {
        }

        public static Context ofGame() {
            return new Context(Minecraft.m_91087_().m_91290_());
        }
    }
}
