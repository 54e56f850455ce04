// Stand-in for the Terrablender API: the dimension a region adds biomes to.
package terrablender.api;

public enum RegionType {
    OVERWORLD
}
