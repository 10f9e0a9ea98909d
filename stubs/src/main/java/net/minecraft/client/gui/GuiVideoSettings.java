// Stand-in for Minecraft 1.7.10's GuiVideoSettings: the video settings screen (the mod only asks whether it is the one open).
package net.minecraft.client.gui;

public class GuiVideoSettings extends GuiScreen
{
}
