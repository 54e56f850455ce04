// Stand-in for the JEI API: something the viewer can draw, of a fixed size.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
