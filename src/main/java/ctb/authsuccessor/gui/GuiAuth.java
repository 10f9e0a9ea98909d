package ctb.authsuccessor.gui;

import ctb.authsuccessor.AuthCommon;
import ctb.authsuccessor.AuthSuccessor;
import ctb.authsuccessor.network.PacketLogin;
import ctb.authsuccessor.network.PacketRegister;
import ctb.authsuccessor.network.PacketRequestAuthToken;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;

/**
 * The sign-in screen: mode 0 registers the player's name with a password, mode 1 logs in.
 */
public class GuiAuth extends GuiAuthBase {
	private final int mode;
	private GuiTextField password;

	public GuiAuth(int mode) {
		this.mode = mode;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();
		text_fields.clear();
		password = new GuiTextField(field_146289_q, field_146294_l / 2 - 100, field_146295_m / 2 - 10, 200, 20);
		password.func_146195_b(true);
		text_fields.add(password);
		field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 2 + 20, 200, 20, mode == 0 ? "Register" : "Log in"));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		String pw = password.func_146179_b();
		if (button.field_146127_k != 0 || pw.isEmpty()) return;
		AuthCommon.authToken = pw;
		AuthCommon.authServer = PacketRequestAuthToken.serverAddress();
		if (mode == 0) {
			AuthSuccessor.authSChannel.sendToServer(new PacketRegister(pw));
		} else {
			AuthSuccessor.authSChannel.sendToServer(new PacketLogin(pw));
		}
		field_146297_k.func_147108_a(null);
	}
}
