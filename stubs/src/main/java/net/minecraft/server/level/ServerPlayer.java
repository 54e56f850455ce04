// Stand-in for Minecraft 1.20.1 (net.minecraft): a player on the server (no network connection in the stand-in:
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /**
     * Every player gets level 4 here; Minecraft reads the level from the operator list.
     */
    private int permissionLevel = 4;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_240418_(Component message, boolean overlay) {
        showMessage(message, overlay);
    }

    @Override
    protected int m_8088_() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != null && !f_36096_.m_6875_(this)) {
            // An invalid menu becomes null here; Minecraft closes it and falls back to the
            // inventory menu.
            f_36096_ = null;
        }
        if (f_36096_ != null) {
            f_36096_.m_38946_();
        }
    }

    public boolean destroyBlockWithHeldItem(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        ItemStack tool = m_21120_(net.minecraft.world.InteractionHand.MAIN_HAND);
        if (!tool.m_41619_() && !m_7500_()) {
            tool.m_41686_(m_9236_(), state, pos, this);
        }
        return m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
