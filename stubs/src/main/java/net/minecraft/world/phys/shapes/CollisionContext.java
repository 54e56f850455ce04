// Stand-in for Minecraft 1.20.1 (net.minecraft): who asks for a block shape (no entity in this stand-in).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
