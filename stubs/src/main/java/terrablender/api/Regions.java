// Stand-in for the Terrablender API: the registered regions.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    public static synchronized void register(Region region) {
        ResourceLocation name = region.getName();
        for (int i = 0; i < REGIONS.size(); i++) {
            if (REGIONS.get(i).getName().equals(name)) {
                REGIONS.set(i, region);
                return;
            }
        }
        REGIONS.add(region);
    }

    public static synchronized List<Region> get(RegionType type) {
        return REGIONS.stream().filter(region -> region.getType() == type).toList();
    }
}
