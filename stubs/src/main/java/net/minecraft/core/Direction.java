// Stand-in for Minecraft 1.20.1 (net.minecraft): the six block faces / directions.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, "down"),
    UP(0, 1, 0, "up"),
    NORTH(0, 0, -1, "north"),
    SOUTH(0, 0, 1, "south"),
    WEST(-1, 0, 0, "west"),
    EAST(1, 0, 0, "east");

    private final String serializedName;

    /**
     * Steps are ignored; the game's Direction stores them.
     */
    Direction(int stepX, int stepY, int stepZ, String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() { return serializedName; }
}
