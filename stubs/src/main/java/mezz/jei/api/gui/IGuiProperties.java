// Stand-in for JEI 4's mezz.jei.api.gui.IGuiProperties: not the real interface; the project only returns null
// for it, so it carries no members.
package mezz.jei.api.gui;

public interface IGuiProperties {
}
