// Stand-in for the JEI API (its runtime side): the drawables the stand-in's gui helper makes (kept, never drawn).
package mezz.jei.runtime;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class StandInDrawables implements IGuiHelper {
    public record TextureRegion(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
    }

    public record ItemStackIcon(ItemStack stack) implements IDrawable {
    }

    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new TextureRegion(texture, u, v, width, height);
    }

    @Override
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new ItemStackIcon(stack.m_41777_());
    }
}
