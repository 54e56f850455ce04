// Stand-in for Minecraft 1.20.1 (net.minecraft): the sound set of a block (sounds are not played by the stand-in).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56758_ = new SoundType("crop", 1.0F, 1.0F);
    public static final SoundType f_154669_ = new SoundType("moss", 1.0F, 1.0F);
    public static final SoundType f_154677_ = new SoundType("deepslate", 1.0F, 1.0F);

    private final String name;

    /**
     * Volume and pitch are dropped in this stub; Minecraft keeps them.
     */
    public SoundType(String name, float volume, float pitch) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
