// Stand-in for Minecraft 1.20.1 (net.minecraft): who runs a command (entity, server, permission level) and where its replies go.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class CommandSourceStack {
    @Nullable
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    private final List<Component> successes = new ArrayList<>();
    private final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(@Nullable Entity entity, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    @Nullable
    public Entity m_81373_() { return entity; }

    public MinecraftServer m_81377_() { return server; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * allowLogging is ignored here: the game also broadcasts logged successes to operators and the
     * server log, while this stub tells only the running player.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        Component component = message.get();
        successes.add(component);
        tellEntity(component);
    }

    public void m_81352_(Component message) {
        failures.add(message);
        tellEntity(message.m_6881_().m_130940_(ChatFormatting.RED));
    }

    private void tellEntity(Component component) {
        if (entity instanceof Player player) player.m_213846_(component);
    }
}
