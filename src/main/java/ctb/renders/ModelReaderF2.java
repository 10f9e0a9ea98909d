/*
 * Builds a ModelBeardieBase from a line-based text description, one key per trimmed line.
 * Model-wide keys write numbers straight into model fields as soon as they are read. A line
 * starting with "B " opens a new piece, and later piece keys collect into it until the next "B "
 * line or the end of input; the collected offset, size and vertices then go to addShape and the
 * piece joins model.pieces. "AC" links earlier pieces as children of the current one, and children
 * are finally taken out of the top-level list so they are drawn only through their parent.
 */
package ctb.renders;

import ctb.models.BeardieModelRenderer;
import ctb.models.ModelBeardieBase;

import java.io.BufferedReader;
import java.io.IOException;

public class ModelReaderF2
{
	
    /**
     * Fills in the model passed in and returns that same instance. The reader is read to the end
     * but not closed. Only IOException is caught, so a bad number or a missing comma throws
     * NumberFormatException or StringIndexOutOfBoundsException to the caller.
     */
    public static ModelBeardieBase readModel(ModelBeardieBase model, BufferedReader reader)
	{
		String line = "";
		
		//Read the file
		BeardieModelRenderer element = null;
		// Per-piece offset and size, kept across lines because they are only used when the piece
		// is finalized.
		float oX = 0, oY = 0, oZ = 0, sX = 0, sY = 0, sZ = 0;
		// Eight corner points of three coordinates each; the "V " line fills them in row order.
		float[][] vertices = new float[8][3];
		try
		{
			while ((line = reader.readLine()) != null)
			{
				// Trimming lets indented lines still match their key prefix.
				line = line.trim();
				
				// No key is a prefix of another, so each line matches at most one of these ifs.
				// Unknown or blank lines match none and are skipped.
				if (line.startsWith("TH"))
				{
					String h = line.substring(line.indexOf("TH") + 2);
					h = h.trim();
					model.field_78089_u = Integer.parseInt(h);
				}
				if (line.startsWith("TW"))
				{
					String w = line.substring(line.indexOf("TW") + 2);
					w = w.trim();
					model.field_78090_t = Integer.parseInt(w);
				}
				if (line.startsWith("EP"))
				{
					String pos = line.substring(line.indexOf("EP") + 2);
					pos = pos.trim();
					int indOff = 0;
					// The search starts at index 1, so a leading minus sign is never taken for the
					// field. Example: "EP 1.5, -2, 0" gives pos "1.5, -2, 0", so x "1.5", y "-2",
					// z "0". With fewer than two commas, indexOf returns -1 and substring throws.
					// With more than two, z keeps the extra text and parsing fails.
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.ePosX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.ePosY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.ePosZ = (float) Double.parseDouble(z);
				}
				if (line.startsWith("SC"))
				{
					String scale = line.substring(line.indexOf("SC") + 2);
					scale = scale.trim();
					model.scale = (float) Double.parseDouble(scale);
				}
				if (line.startsWith("TS"))
				{
					String tpscale = line.substring(line.indexOf("TS") + 2);
					tpscale = tpscale.trim();
					model.tpscale = (float) Double.parseDouble(tpscale);
				}
				if (line.startsWith("RH"))
				{
					String pos = line.substring(line.indexOf("RH") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.rhPosX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.rhPosY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.rhPosZ = (float) Double.parseDouble(z);
				}
				
				if (line.startsWith("RR"))
				{
					String Rot = line.substring(line.indexOf("RR") + 2);
					Rot = Rot.trim();
					int indOff = 0;
					String x = Rot.substring(indOff, Rot.indexOf(",", indOff + 1));
					x = x.trim();
					model.rhRotX = (float) Double.parseDouble(x);
					indOff = Rot.indexOf(",", indOff + 1);
					String y = Rot.substring(indOff + 1, Rot.indexOf(",", indOff + 1));
					y = y.trim();
					model.rhRotY = (float) Double.parseDouble(y);
					indOff = Rot.indexOf(",", indOff + 1);
					String z = Rot.substring(indOff + 1);
					z = z.trim();
					model.rhRotZ = (float) Double.parseDouble(z);
				}
				
				if (line.startsWith("LP"))
				{
					String pos = line.substring(line.indexOf("LP") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.lhPosX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.lhPosY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.lhPosZ = (float) Double.parseDouble(z);
				}
				
				if (line.startsWith("LR"))
				{
					String Rot = line.substring(line.indexOf("LR") + 2);
					Rot = Rot.trim();
					int indOff = 0;
					String x = Rot.substring(indOff, Rot.indexOf(",", indOff + 1));
					x = x.trim();
					model.lhRotX = (float) Double.parseDouble(x);
					indOff = Rot.indexOf(",", indOff + 1);
					String y = Rot.substring(indOff + 1, Rot.indexOf(",", indOff + 1));
					y = y.trim();
					model.lhRotY = (float) Double.parseDouble(y);
					indOff = Rot.indexOf(",", indOff + 1);
					String z = Rot.substring(indOff + 1);
					z = z.trim();
					model.lhRotZ = (float) Double.parseDouble(z);
				}
				
				if (line.startsWith("FP"))
				{
					String pos = line.substring(line.indexOf("FP") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.flamePosX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.flamePosY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.flamePosZ = (float) Double.parseDouble(z);
				}
				
				
				
				if (line.startsWith("SP"))
				{
					String pos = line.substring(line.indexOf("SP") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.sPosX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.sPosY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.sPosZ = (float) Double.parseDouble(z);
				}
				
				
				
				if (line.startsWith("MGO"))
				{
					String pos = line.substring(line.indexOf("MGO") + 3);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.mgOffX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.mgOffY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.mgOffZ = (float) Double.parseDouble(z);
				}
				if (line.startsWith("WO"))
				{
					String pos = line.substring(line.indexOf("WO") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					// Only this triple is scaled by 0.0625 when read, so a value of 8 in the file
					// becomes 0.5.
					model.whOffX = (float) Double.parseDouble(x) * 0.0625F;
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.whOffY = (float) Double.parseDouble(y) * 0.0625F;
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.whOffZ = (float) Double.parseDouble(z) * 0.0625F;
				}
				if (line.startsWith("MO"))
				{
					String pos = line.substring(line.indexOf("MO") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.mOffX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.mOffY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.mOffZ = (float) Double.parseDouble(z);
				}
				if (line.startsWith("CO"))
				{
					String pos = line.substring(line.indexOf("CO") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.scbX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.scbY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.scbZ = (float) Double.parseDouble(z);
				}
				if (line.startsWith("TO"))
				{
					String pos = line.substring(line.indexOf("TO") + 2);
					pos = pos.trim();
					int indOff = 0;
					String x = pos.substring(indOff, pos.indexOf(",", indOff + 1));
					x = x.trim();
					model.tpOffX = (float) Double.parseDouble(x);
					indOff = pos.indexOf(",", indOff + 1);
					String y = pos.substring(indOff + 1, pos.indexOf(",", indOff + 1));
					y = y.trim();
					model.tpOffY = (float) Double.parseDouble(y);
					indOff = pos.indexOf(",", indOff + 1);
					String z = pos.substring(indOff + 1);
					z = z.trim();
					model.tpOffZ = (float) Double.parseDouble(z);
				}
				
				if (line.startsWith("RE"))
				{
				    String pos = line.substring(line.indexOf("RE") + 2);
				    pos = pos.trim();
				    // The whole remainder of the line is stored as one entry, spaces inside it
				    // included.
				    model.remove.add(pos.substring(0));
				}
				
				
				// The previous piece is finalized only here or after the loop. Its O, S and V
				// values are therefore read once, at this point, and a later repeat of any of
				// those lines overrides an earlier one.
				if (line.startsWith("B "))
				{
					//New piece?
					if (element != null)
					{
						//Add the old piece and then create a new one
						element.addShape(oX, oY, oZ, vertices, sX, sY, sZ);
						model.pieces.add(element);
						oX = 0;
						oY = 0;
						oZ = 0;
						sX = 0;
						sY = 0;
						sZ = 0;
						// Resetting to zero and using a new array keeps a piece with no O, S or V
						// line from inheriting the previous piece's values.
						vertices = new float[8][3];
					}
					String name = line.substring(line.indexOf("B ") + 2);
					name = name.trim();
					element = new BeardieModelRenderer(model, name);
				}
				
				// Piece keys that appear before the first "B " line are ignored.
				if (element != null)
				{
					if (line.startsWith("TX"))
					{
						String h = line.substring(line.indexOf("TX") + 2);
						h = h.trim();
						element.textureSizeX = Integer.parseInt(h);
					}
					
					if (line.startsWith("TY"))
					{
						String w = line.substring(line.indexOf("TY") + 2);
						w = w.trim();
						element.textureSizeY = Integer.parseInt(w);
					}
					
					if (line.startsWith("AT"))
					{
						String w = line.substring(line.indexOf("AT") + 2);
						w = w.trim();
						element.ammoType = Integer.parseInt(w);
					}
					
					if (line.startsWith("AC"))
					{
						String c = line.substring(line.indexOf("AC") + 2);
						c = c.trim();
						// Only pieces already in model.pieces can be found, so a child must be
						// declared, and closed by a later "B " line, before the "AC" line that
						// names it. The name is compared without regard to case.
						BeardieModelRenderer cEl = null;
						for (int i = 0; i < model.pieces.size(); i++)
						{
							BeardieModelRenderer el = model.pieces.get(i);
							if (el.field_78802_n.equalsIgnoreCase(c))
							{
								el.isChild = true;
								cEl = el;
								model.pieces.set(i, el);
							}
						}
						// Every matching piece is flagged, but only the last match is attached. If
						// no name matches, the line has no effect.
						if (cEl != null)
						{
							element.addChild(cEl);
							cEl.isChild = true;
						}
					}
					
					if (line.startsWith("T "))
					{
						// Reads two values, not three. They are cast to int, which truncates
						// toward zero: "T 2.7,4" gives 2 and 4, and -1.5 gives -1. The values need
						// no trim because parseDouble ignores surrounding whitespace.
						String rp = line.substring(line.indexOf("T ") + 2);
						String pX = rp.substring(0, rp.indexOf(","));
						double x = Double.parseDouble(pX);
						rp = rp.substring(rp.indexOf(",") + 1);
						double z = Double.parseDouble(rp);
						
						element.field_78803_o = (int) x;
						element.field_78813_p = (int) z;
					}
					
					// Needs exactly two commas. A missing one makes indexOf return -1 and
					// substring throw.
					if (line.startsWith("P "))
					{
						String rp = line.substring(line.indexOf("P ") + 2);
						String pX = rp.substring(0, rp.indexOf(","));
						double x = Double.parseDouble(pX);
						rp = rp.substring(rp.indexOf(",") + 1);
						String pY = rp.substring(0, rp.indexOf(","));
						double y = Double.parseDouble(pY);
						rp = rp.substring(rp.indexOf(",") + 1);
						double z = Double.parseDouble(rp);
						
						element.func_78793_a((float) x, (float) y, (float) z);
					}
					
					if (line.startsWith("R "))
					{
						String rp = line.substring(line.indexOf("R ") + 2);
						String pX = rp.substring(0, rp.indexOf(","));
						double x = Double.parseDouble(pX);
						rp = rp.substring(rp.indexOf(",") + 1);
						String pY = rp.substring(0, rp.indexOf(","));
						double y = Double.parseDouble(pY);
						rp = rp.substring(rp.indexOf(",") + 1);
						double z = Double.parseDouble(rp);
						
						element.setRotation((float) x, (float) y, (float) z);
					}
					
					if (line.startsWith("O "))
					{
						String rp = line.substring(line.indexOf("O ") + 2);
						String pX = rp.substring(0, rp.indexOf(","));
						double x = Double.parseDouble(pX);
						rp = rp.substring(rp.indexOf(",") + 1);
						String pY = rp.substring(0, rp.indexOf(","));
						double y = Double.parseDouble(pY);
						rp = rp.substring(rp.indexOf(",") + 1);
						double z = Double.parseDouble(rp);
						
						oX = (float) x;
						oY = (float) y;
						oZ = (float) z;
					}
					
					if (line.startsWith("S "))
					{
						String rp = line.substring(line.indexOf("S ") + 2);
						String pX = rp.substring(0, rp.indexOf(","));
						double x = Double.parseDouble(pX);
						rp = rp.substring(rp.indexOf(",") + 1);
						String pY = rp.substring(0, rp.indexOf(","));
						double y = Double.parseDouble(pY);
						rp = rp.substring(rp.indexOf(",") + 1);
						double z = Double.parseDouble(rp);
						
						sX = (float) x;
						sY = (float) y;
						sZ = (float) z;
					}
					
					// Fills all 24 slots from the comma list in row order. Once no comma is left,
					// the remaining number fills every later slot: "V 1,2,3" sets row 0 to {1,2,3}
					// and all other slots to 3. Values beyond the 24th are ignored.
					if (line.startsWith("V "))
					{
						String verts = line.substring(line.indexOf("V ") + 2).trim();
						
						for (int i = 0; i < vertices.length; i++)
						{
							for (int j = 0; j < vertices[i].length; j++)
							{
								if (verts.contains(","))
								{
									vertices[i][j] = (float) Double.parseDouble(verts.substring(0, verts.indexOf(",")));
									verts = verts.substring(verts.indexOf(",") + 1);
								}
								else
									vertices[i][j] = (float) Double.parseDouble(verts);
							}
						}
						
					}
				}
			}
		}
		catch (IOException ex)
		{
			// After an I/O failure the lines already read are still finalized below, so a partial
			// model is returned.
			ex.printStackTrace();
		}
		
		// Finalizes the last open piece. The contains check keeps a piece that was already added
		// from being added twice.
		if (element != null && !model.pieces.contains(element) && !element.isChild)
		{
			element.addShape(oX, oY, oZ, vertices, sX, sY, sZ);
			model.pieces.add(element);
		}
		
		//Child pieces are rendered through their parents
		for (int i = 0; i < model.pieces.size(); i++)
		{
			BeardieModelRenderer el = model.pieces.get(i);
			if (el.isChild)
			{
				// Stepping i back keeps the next element from being skipped. For [A(child), B], A
				// is removed, i goes to -1, and B is then checked at index 0.
				model.pieces.remove(i);
				i--;
			}
		}
		return model;
	}

	/**
	 * Thin wrappers around String.substring, with the same bounds rules and exceptions.
	 */
	public static String substring(String s, int startPos, int endPos)
	{
		return s.substring(startPos, endPos);
	}
	
	public static String substring(String s, int startPos)
	{
		return s.substring(startPos);
	}

}
