// Stand-in for Minecraft 1.20.1 (net.minecraft): the skeleton (its base attributes; no AI in the stand-in).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineAttributeBaseValues() {
        super.defineAttributeBaseValues();
        m_21051_(Attributes.f_22279_).m_22100_(0.25);
        m_21051_(Attributes.f_22281_).m_22100_(2.0);
        m_21051_(Attributes.f_22284_).m_22100_(0.0);
    }
}
