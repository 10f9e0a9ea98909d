package ctb.renders;

import ctb.models.ModelBeardieBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;

/**
 * Opens a .bmodel through the resource manager and hands it to ModelReaderF2.
 */
public class ModelReader
{
	/**
	 * The model at rl, with its path recorded, or null when the file cannot be opened. A file the
	 * parser cannot read is reported with its name and also gives null, so one bad file does not
	 * stop the loading of the others.
	 */
	public static ModelBeardieBase readModel(ResourceLocation rl)
	{
		InputStream stream = null;
		try
		{
			IResource res = Minecraft.func_71410_x().func_110442_L().func_110536_a(rl);
			stream = res.func_110527_b();
		}
		catch (IOException e)
		{
			System.out.println("Model not found: " + rl);
			return null;
		}

		ModelBeardieBase model = new ModelBeardieBase();
		model.path = rl.func_110623_a();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		try
		{
			return ModelReaderF2.readModel(model, reader);
		}
		catch (RuntimeException e)
		{
			System.out.println("Bad model file " + rl + ": " + e);
			return null;
		}
		finally
		{
			try
			{
				reader.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
