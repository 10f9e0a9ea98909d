/*
 * Class in the setup package that declares no members.
 */
package ctb.gui.gamemode.setup;

public class GuiGameCreation {
}
