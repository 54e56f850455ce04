// Stand-in for the JEI API: the ingredients the player is looking up (the stand-in lays recipes out
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
