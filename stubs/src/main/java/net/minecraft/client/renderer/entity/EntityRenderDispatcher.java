// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.entity): draws entities; nothing is drawn,
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public record DrawnEntity(Entity entity, double x, double y, double z, float yaw, float partialTick, int packedLight) {
    }

    private final List<DrawnEntity> drawn = new ArrayList<>();

    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
                                             PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Records the entity at its transformed point instead of drawing; the game renders it, and
        // bufferSource is ignored here.
        double[] at = poseStack.transformPoint(x, y, z);
        drawn.add(new DrawnEntity(entity, at[0], at[1], at[2], yaw, partialTick, packedLight));
    }

    public List<DrawnEntity> drawnEntities() {
        return Collections.unmodifiableList(drawn);
    }

    public void clearDrawn() {
        drawn.clear();
    }
}
