// Stand-in for the JEI API: something the viewer can draw.
package mezz.jei.api.gui.drawable;

/**
 * Empty here; JEI's has width, height and draw methods.
 */
public interface IDrawable {
}
