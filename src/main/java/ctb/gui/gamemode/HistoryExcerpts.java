package ctb.gui.gamemode;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * The historical excerpt shown when choosing a side, read from "ctb:history/<map>.txt" (map name
 * in lower case). The file's first line is the heading, the rest the text.
 */
@SideOnly(Side.CLIENT)
public class HistoryExcerpts {

	/**
	 * Returns the heading as line 0, then the text wrapped to wrapWidth pixels, one paragraph per
	 * file line. A map without an excerpt gives an empty list.
	 */
	public static ArrayList<String> getDescriptionForMap(String map, int wrapWidth) {
		ArrayList<String> lines = new ArrayList<String>();
		if (map == null || map.isEmpty()) {
			return lines;
		}
		ArrayList<String> raw = new ArrayList<String>();
		InputStream in = null;
		try {
			in = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("ctb:history/" + map.toLowerCase() + ".txt")).func_110527_b();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				raw.add(line.trim());
			}
		} catch (IOException e) {
			return lines;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		// Leading blank lines are skipped, so the heading is the first line with text.
		while (!raw.isEmpty() && raw.get(0).isEmpty()) {
			raw.remove(0);
		}
		if (raw.isEmpty()) {
			return lines;
		}
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		lines.add(raw.get(0));
		for (int i = 1; i < raw.size(); i++) {
			if (raw.get(i).isEmpty()) {
				lines.add("");
			} else {
				lines.addAll(font.func_78271_c(raw.get(i), wrapWidth));
			}
		}
		return lines;
	}
}
