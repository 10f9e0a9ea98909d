/*
 * Declares the authentication mod, which loads after ctb. Pre-init records the game directory.
 * Init opens one channel and registers five packet types with ids taken from a counter, then
 * registers the proxy as the GUI handler. On an official dedicated server it also hooks an
 * AuthEventHandler into both event buses and loads the stored accounts.
 */
package ctb.authsuccessor;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import ctb.CTBServerTicker;
import ctb.authsuccessor.api.AccountManagement;
import ctb.authsuccessor.network.PacketLogin;
import ctb.authsuccessor.network.PacketOpenAuthGui;
import ctb.authsuccessor.network.PacketRegister;
import ctb.authsuccessor.network.PacketRequestAuthToken;
import ctb.authsuccessor.network.PacketSendAuthToken;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;

/**
 * acceptableRemoteVersions "*" lets clients connect whatever version of this mod they have, or
 * without it.
 */
@Mod(modid = "ctb-authsuccessor", name = "AuthSuccessor Authentication Engine", version = "1.0", acceptableRemoteVersions = "*", dependencies = "required-after:ctb")
public class AuthSuccessor {
	
	@SidedProxy(clientSide = "ctb.authsuccessor.AuthClient", serverSide = "ctb.authsuccessor.AuthCommon")
    public static AuthCommon proxy;
	public static final String RESOURCE_LOCATION = "ctb-authsuccessor";
	
	@Mod.Instance(RESOURCE_LOCATION)
	public static AuthSuccessor instance;
	public static SimpleNetworkWrapper authSChannel;

	public static File mcDir;
	
	/**
	 * Next packet discriminator; getNextPacketID returns the current value and then increments it,
	 * giving 0 to 4 in registration order.
	 */
	private int packetID = 0;
	private int getNextPacketID() {
		return packetID ++;
	}
	
    @Mod.EventHandler
	public void serverStart(FMLServerStartingEvent event) {
    }
    
    
	@Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
		// Parent of the mod configuration directory, which is the game directory.
		mcDir = event.getModConfigurationDirectory().getParentFile();
    }

	@Mod.EventHandler
    public void load(FMLInitializationEvent event) { 	   
	   // Packet ids follow registration order, so both sides must run these lines in the same
	   // order. The Side argument names the side whose handler receives that packet.
	   authSChannel = NetworkRegistry.INSTANCE.newSimpleChannel("authSuccessorChannel");
	   authSChannel.registerMessage(PacketRequestAuthToken.Handler.class, PacketRequestAuthToken.class, getNextPacketID(), Side.CLIENT);
	   authSChannel.registerMessage(PacketSendAuthToken.Handler.class, PacketSendAuthToken.class, getNextPacketID(), Side.SERVER);
	   authSChannel.registerMessage(PacketOpenAuthGui.Handler.class, PacketOpenAuthGui.class, getNextPacketID(), Side.CLIENT);
	   authSChannel.registerMessage(PacketRegister.Handler.class, PacketRegister.class, getNextPacketID(), Side.SERVER);
	   authSChannel.registerMessage(PacketLogin.Handler.class, PacketLogin.class, getNextPacketID(), Side.SERVER);
	   // The proxy doubles as the GUI handler for this mod instance.
	   NetworkRegistry.INSTANCE.registerGuiHandler(this.instance, this.proxy);
	   // Authentication only runs on the official dedicated server
	   if (event.getSide() == Side.SERVER && CTBServerTicker.instance.isOfficialServer()) {
		   AuthEventHandler aeh = new AuthEventHandler();
		   MinecraftForge.EVENT_BUS.register(aeh);
		   // The handler is registered on both buses: Forge's bus delivers the load and command
		   // events, and FML's bus delivers the login, logout and tick events.
		   FMLCommonHandler.instance().bus().register(aeh);
		   AccountManagement.readAccounts();
	   }
    }
}
