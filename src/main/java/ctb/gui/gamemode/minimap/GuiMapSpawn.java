/*
 * Lets the player pick where to spawn on the map. A click on a map marker sets three static
 * selections (spawnType, selectedBase, selectedSpawn). updateSpawnpoint and the spawn button turn
 * those selections into a Position taken from the CTBDataHandler spawn lists and send it to the
 * server. func_73866_w_ builds the spawn, class and loadout buttons, one button per non-bot squad
 * (ids 1000+) and, once a squad is open, five invisible slot buttons (ids 2000+); func_146284_a
 * routes presses by those id ranges. Each call of func_73863_a redraws the fireteam slots from
 * CTBClientTicker player positions, shows the banner counted down by joinFailedTimer, and calls
 * func_71053_j when the player's side is not positive.
 */
package ctb.gui.gamemode.minimap;

import ctb.CTB;
import ctb.CTBClientTicker;
import ctb.CTBPlayer;
import ctb.buttons.GuiCTBButton;
import ctb.buttons.GuiInvisButton;
import ctb.handlers.CTBBase;
import ctb.handlers.CTBDataHandler;
import ctb.handlers.Position;
import ctb.handlers.api.SquadPlayerPosition;
import ctb.handlers.music.MusicHandler;
import ctb.handlers.squads.Squad;
import ctb.packet.PacketClass;
import ctb.packet.PacketMisc;
import ctb.packet.PacketOpenGui;
import ctb.packet.squad.PacketRequestSpawn;
import ctb.packet.squad.PacketRequestSquad;

import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

public class GuiMapSpawn extends GuiMap {
    /**
     * Static, so the choice survives a rebuild or a new instance; selectedBase and selectedSpawn
     * are only meaningful together with this value, and -1 in either means none.
     */
    public static int spawnType = 0; // Base, Attack, FTL
    /**
     * With spawnType 1 an index into CTBDataHandler.attackSpawns; with 0 an index into whichever
     * spawn list updateSpawnpoint and the spawn button pick for selectedBase.
     */
    public static int selectedSpawn = -1;
    /**
     * Used as an index into info.bases on click and into CTBDataHandler.bases when a spawn is
     * resolved.
     */
    public static int selectedBase = -1;

    /**
     * Edge detection: a click acts only when the mouse button was up on the previous func_73876_c
     * call and is down now; that method shifts mousePressed into prevMousePressed.
     */
    private boolean mousePressed = false;
    private boolean prevMousePressed = false;

    private GuiCTBButton spawnButton;
    private GuiCTBButton classButton;
    private GuiCTBButton loadoutButton;

    private static int currentSquad = -1; // -1 = Don't show squad for slot selection, otherwise squad index

    /**
     * Counts down once per func_73876_c call; while it is positive, func_73863_a draws
     * joinFailedMessage as a banner.
     */
    private int joinFailedTimer = 0;
    public String joinFailedMessage = "";

    /**
     * Tests the point x, y against bases, base spawnpoints, attack spawnpoints and FTL spawnpoints
     * in that order, so a later hit overrides an earlier one when markers overlap. A base can be
     * chosen when it is an active base of the player's side, in any KOTH game, or in Assault with
     * line formation before shots are fired while it is active.
     */
    @Override
    protected void func_73864_a(int x, int y, int z)
    {
        super.func_73864_a(x, y, z);

        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);

        // Re-read here so the edge test compares against the state shifted in by the last
        // func_73876_c call.
        mousePressed = Mouse.isButtonDown(0);

        if(!prevMousePressed && mousePressed)
        {
            for(int i = 0; i < info.bases.size(); i++)
            {
                MapObjectBase baseObject = info.bases.get(i);

                if(baseObject.mouseInside(x, y))
                {
                    // Toggle: a second click on the same base clears both the base and any
                    // spawnpoint.
                    if(selectedBase == i)
                    {
                        selectedBase = -1;
                        selectedSpawn = -1;
                    }
                    else if((baseObject.getSide() == ctbPlayer.side && baseObject.isActive()) || CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
                    {
                        spawnType = 0;
                        selectedBase = i;
                        selectedSpawn = -1;
                    }
                    else if(!CTBDataHandler.shotsFired && CTBDataHandler.useLineFormation() && CTBDataHandler.gameType.equalsIgnoreCase("Assault") && baseObject.isActive())
                    {
                        // updateSpawnpoint clears an enemy base chosen here, because its side test
                        // fails; the spawn button instead falls back to that base's
                        // enVehicleSpawns.
                        spawnType = 0;
                        selectedBase = i;
                        selectedSpawn = -1;
                    }
                }
            }

            for(int i = 0; i < info.baseSpawnpoints.size(); i++)
            {
                MapObjectSpawnpoint spawnpoint = info.baseSpawnpoints.get(i);

                if(spawnpoint.mouseInside(x, y))
                {
                    spawnType = 0;
                    // Stores the marker's base and its position i in info.baseSpawnpoints;
                    // updateSpawnpoint and the spawn button read that index from the base's own
                    // chosen spawn list.
                    selectedBase = spawnpoint.getBaseIndex();
                    selectedSpawn = i;
                }
            }

            for(int i = 0; i < info.attackSpawnpoints.size(); i++)
            {
                MapObjectSpawnpoint spawnpoint = info.attackSpawnpoints.get(i);

                if(spawnpoint.mouseInside(x, y))
                {
                    // Attack spawns belong to no base, so selectedBase is cleared and i later
                    // indexes CTBDataHandler.attackSpawns.
                    spawnType = 1;
                    selectedBase = -1;
                    selectedSpawn = i;
                }
            }

            for(int i = 0; i < info.ftlSpawnpoints.size(); i++)
            {
                MapObjectSpawnpoint spawnpoint = info.ftlSpawnpoints.get(i);

                if(spawnpoint.mouseInside(x, y))
                {
                    // Vehicle classes and Cavalry are refused here; the return keeps the earlier
                    // selection and skips any later FTL markers.
                    if(ctbPlayer.isVehicleClass())
                    {
                        joinFailedTimer = 60;
                        joinFailedMessage = "Vehicles can only be spawn at bases!";
                        return;
                    }

                    if(ctbPlayer.getClassName().equalsIgnoreCase("Cavalry"))
                    {
                        joinFailedTimer = 60;
                        joinFailedMessage = "Cavalry can only spawn at bases!";
                        return;
                    }

                    // Both indexes are cleared; func_73863_a keeps spawnType 2 only while the
                    // listed squad has a leader, otherwise it drops back to 0.
                    spawnType = 2;
                    selectedBase = -1;
                    selectedSpawn = -1;
                }
            }
        }
    }

    /**
     * Set by spawnPlayer; while it is still false, func_146281_b sends the lobby-spawn packet on
     * exit.
     */
    private boolean choseSpawn = false;

    /**
     * Resolves the selection to a Position and sends it in a PacketOpenGui with id 2016; this
     * spawns nothing. For a base, captured bases (side differs from originalSide and now equals
     * the player's side) use the en lists and all others the normal lists, with vehicle lists
     * where needed. Warzone and KOTH then override that choice, and a base the player may not use
     * clears the selection.
     */
    private void updateSpawnpoint()
    {
        // This also covers spawnType 2, which leaves both indexes at -1, so no packet is sent for
        // it.
        if(selectedBase < 0 && selectedSpawn < 0)
        {
            return;
        }
        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
        Position spawnPosition = null;
        // A new Random each call, so with no spawnpoint chosen each rebuild can send a different
        // random spawn of the base.
        Random rand = new Random();
        if(spawnType == 1)
        {
            // Precondition: selectedSpawn must lie within attackSpawns, as set by a click on an
            // attack marker.
            spawnPosition = CTBDataHandler.attackSpawns.get(selectedSpawn);
        }
        else if(spawnType == 0 && selectedBase >= 0 && selectedBase < CTBDataHandler.bases.size())
        {
            CTBBase base = CTBDataHandler.bases.get(selectedBase);
            // Vehicle lists apply to vehicle classes, or to everyone before the first shot in line
            // formation when the base has enemy vehicle spawns.
            boolean vehicle = ctbPlayer.isVehicleClass() || (CTBDataHandler.useLineFormation() && !CTBDataHandler.shotsFired && !base.enVehicleSpawns.isEmpty());

            // Access test: the player's own base, any base in KOTH, or any base in Warzone when
            // getNextCP for the player's side returns no bases.
            if(base.side == ctbPlayer.side || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") ||
                    ((CTBDataHandler.gameType.equalsIgnoreCase("Warzone")) && CTBDataHandler.getNextCP(ctbPlayer.side).isEmpty()))
            {
                // Example: originalSide 1, side 2, infantry player on side 2 gives enSpawns; a
                // base whose side equals its originalSide gives spawns or vehicleSpawns.
                ArrayList<Position> spawns = base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);
                if(CTBDataHandler.gameType.equalsIgnoreCase("Warzone"))
                {
                    // Warzone: a base with originalSide 0 ignores vehicles and ownership, giving
                    // side-2 players enSpawns and all others spawns; other bases use the rule
                    // above.
                    spawns = base.originalSide == 0 ? (ctbPlayer.side == 2 ? base.enSpawns : base.spawns) : (base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns));
                }

                if(CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
                {
                    // KOTH depends only on the player's side: side 2 takes the en lists, any other
                    // side the normal ones.
                    spawns = ctbPlayer.side == 2 ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);
                }

                // Only the random branch checks for a null or empty list; in that case
                // spawnPosition stays null and nothing is sent.
                if(selectedSpawn >= 0)
                {
                    spawnPosition = spawns.get(selectedSpawn);
                }
                else if(spawns != null && !spawns.isEmpty())
                {
                    spawnPosition = spawns.get(rand.nextInt(spawns.size()));
                }
            }
            else
            {
                // A base the player may not use loses its selection, which disables the spawn
                // button on the next draw.
                selectedBase = -1;
                selectedSpawn = -1;
                return;
            }
        }

        if (spawnPosition != null)
        {
            CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2016, spawnPosition.x, spawnPosition.y, spawnPosition.z));
        }
    }

    /**
     * Shifts the mouse state used by the edge test in func_73864_a and counts the banner down, so
     * a timer of 60 lasts 60 calls.
     */
    @Override
    public void func_73876_c()
    {
        prevMousePressed = mousePressed;
        mousePressed = Mouse.isButtonDown(0);

        if(joinFailedTimer > 0)
        {
            joinFailedTimer--;
        }
    }

    /**
     * Shows the taken-slot banner only; currentSquad and the spawn selection are left unchanged.
     */
    public void joinFailed()
    {
        joinFailedTimer = 60;
        joinFailedMessage = "That Fireteam Slot is taken!";
    }

    /**
     * Turned off around the rebuild done by a squad button, so switching squads does not resend
     * the spawn position.
     */
    private boolean updateSpawn = true;

    /**
     * Rebuilds all buttons, clearing field_146292_n first so repeated calls do not stack them,
     * then calls updateSpawnpoint unless updateSpawn is false. With field_146294_l = 1000: bheight
     * 40, squad buttons 100 wide and max(14, 26) = 26 high, spaced 32 apart from y 50.
     */
    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);

        field_146292_n.clear();

        int bheight = (int)(this.field_146294_l / 25F);

        this.spawnButton = new GuiCTBButton(0, this.field_146294_l - this.field_146294_l / 2, this.field_146295_m - bheight, this.field_146294_l / 2, bheight, "Spawn Here");
        // Enabled only when a base or spawnpoint is selected; func_73863_a re-evaluates this on
        // every draw and also enables it for spawnType 2.
        field_146292_n.add(spawnButton);
        ((GuiCTBButton)spawnButton).field_146124_l = selectedSpawn >= 0 || selectedBase >= 0;

        classButton = new GuiCTBButton(1, this.field_146294_l - this.field_146294_l / 2, 0, this.field_146294_l / 4, bheight, "Change Class");
        field_146292_n.add(classButton);

        loadoutButton = new GuiCTBButton(2, this.field_146294_l - this.field_146294_l / 4, 0, this.field_146294_l / 4, bheight, "Edit Loadout");
        field_146292_n.add(loadoutButton);

        // When field_74335_Z is 1, the button text is drawn at double scale.
        if(field_146297_k.field_71474_y.field_74335_Z == 1)
        {
            spawnButton.textScale = 2f;
            classButton.textScale = 2f;
            loadoutButton.textScale = 2f;
        }

        int sqBasePos = (int)(bheight * 1.25F);
        int sqButtonWidth = Math.max(field_146294_l / 10, 60);
        int sqBHeight = Math.max(14, (int)(bheight / 1.5F));
        int sqSpacing = (int)(sqBHeight * 1.25F);

        // Side 2 reads axisSquads and any other side allySquads; func_73863_a makes the same
        // choice.
        Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;

        // Squad buttons use ids from 1000, fireteam slot buttons ids from 2000
        for(int i = 0; i < squads.length; i++)
        {
            // Null and bot squads get no button, but the y position still uses the array index i,
            // so a skipped squad leaves a gap.
            if(squads[i] == null || squads[i].isBotSquad())
            {
                continue;
            }
            // Counts entries of the player's side in this squad; the result is shown on the right
            // as count/5.
            int memberCount = 0;
            for(int x = 0; x < CTBClientTicker.playerPositions.squadPlayerPositions.size(); x++)
            {
                SquadPlayerPosition squadPlayerPosition = CTBClientTicker.playerPositions.squadPlayerPositions.get(x);
                if(squadPlayerPosition.playerSide == ctbPlayer.side && squadPlayerPosition.playerSquad == i)
                {
                    memberCount++;
                }
            }
            // The id 1000 + i carries the squad's array index, which func_146284_a decodes.
            GuiSquadButton squadButton = new GuiSquadButton(1000 + i, this.field_146294_l - this.field_146294_l / 2, sqBasePos + (sqSpacing * i), sqButtonWidth, sqBHeight, " " + squads[i].name);
            squadButton.rightDisplay = memberCount + "/5 ";
            if(field_146297_k.field_71474_y.field_74335_Z == 1)
            {
                squadButton.textScale = 1.75F;
            }
            squadButton.centered = false;
            field_146292_n.add(squadButton);
            // Highlights the squad whose slots are listed.
            if(currentSquad == i)
            {
                squadButton.selected = true;
            }
        }

        // With field_146294_l = 1000, slots are 333 wide and 28 high, starting at x 500 + 100 + 20
        // = 620 and y (int)(40 + 8.9) = 48. func_73863_a recomputes the same values, so both
        // places must change together.
        int slotWidth = Math.max(field_146294_l / 3, 120);
        int slotHeight = (int)(bheight / 1.4F);

        int slotBaseX = this.field_146294_l - this.field_146294_l / 2 + (sqButtonWidth + (sqButtonWidth / 5));
        int slotBaseY = (int)(bheight + bheight / 4.5F);

        // Invisible buttons with ids 2000 to 2004 cover the five rows; func_73863_a draws their
        // text, and the buttons are added even when it shows the lock notice instead.
        if(currentSquad >= 0)
        {
            boolean available = true;
            for(int i = 0; i < 5; i++)
            {
                int slotY = slotBaseY + (slotHeight * i);
                GuiInvisButton squadButton = new GuiInvisButton(2000 + i, slotBaseX, slotY, slotWidth, slotHeight, "");
                squadButton.centered = false;
                field_146292_n.add(squadButton);
            }
        }
        // Skipped while switching squads; see updateSpawn.
        if(updateSpawn)
        {
            updateSpawnpoint();
        }
    }

    /**
     * Sends PacketMisc(7, player, 1, 0) on every exit (spawnPlayer sends it too), and, if
     * spawnPlayer never ran, a PacketOpenGui with id 2017 at CTBDataHandler.lobbySpawn.
     */
    @Override
    public void func_146281_b()
    {
        CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
        if(!choseSpawn)
        {
            Position lobby = CTBDataHandler.lobbySpawn;
            CTB.ctbChannel.sendToServer(new PacketOpenGui(field_146297_k.field_71439_g, 2017, lobby.x, lobby.y, lobby.z));
        }
    }

    /**
     * Marks the player alive on the client and sets choseSpawn so exit skips the lobby packet. It
     * plays the anthem if due and sends PacketClass when the player has a side and a class, then
     * calls func_71053_j and turns the view toward a random next control point.
     */
    public void spawnPlayer()
    {
        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
        ctbPlayer.deathTime = 0;
        ctbPlayer.dead = false;
        ctbPlayer.fadeOut = 0;
        choseSpawn = true;

        // The anthem starts only when anthemTimer is below 1200; raising it to 1200 keeps this
        // method from restarting it while it stays at or above that.
        if(CTBClientTicker.anthemTimer < 1200)
        {
            CTBClientTicker.anthemTimer = 1200;
            CTBClientTicker.showCountryTimer = 120;
            MusicHandler.mh.playAnthem(field_146297_k.field_71439_g);
        }

        if (ctbPlayer.side != 0 && ctbPlayer.selClass != -1)
        {
            CTB.ctbChannel.sendToServer(new PacketClass(field_146297_k.field_71439_g, 0));
        }

        CTB.ctbChannel.sendToServer(new PacketMisc(7, field_146297_k.field_71439_g, 1, 0));
        field_146297_k.field_71460_t.field_78516_c.func_78444_b();
        field_146297_k.field_71439_g.func_71053_j();

        Random rand = new Random();
        // Target side: the defending side in Assault and FinalStand; otherwise side 1 for side-2
        // players and side 2 for any other side.
        ArrayList<CTBBase> bases = CTBDataHandler.getNextCP(CTBDataHandler.gameType.equalsIgnoreCase("Assault") || CTBDataHandler.gameType.equalsIgnoreCase("FinalStand") ? CTBDataHandler.getDefendingSide() : ctbPlayer.side == 2 ? 1 : 2);
        if(!bases.isEmpty())
        {
            CTBBase base = bases.get(rand.nextInt(bases.size()));
            // Vector from the player's eye height to the base: d3 and d5 are horizontal, d4
            // vertical, and d6 is the horizontal distance.
            double d3 = base.position.x - field_146297_k.field_71439_g.field_70165_t;
            double d4 = base.position.y - (field_146297_k.field_71439_g.field_70163_u + field_146297_k.field_71439_g.func_70047_e());
            double d5 = base.position.z - field_146297_k.field_71439_g.field_70161_v;
            double d6 = (double)MathHelper.func_76133_a(d3 * d3 + d5 * d5);
            // Example: a base straight along +x and level with the eyes gives f2 = 0 - 90 = -90
            // and f3 = 0.
            float f2 = (float)(Math.atan2(d5, d3) * 180.0D / Math.PI) - 90.0F;
            float f3 = (float)(-(Math.atan2(d4, d6) * 180.0D / Math.PI));
            // Pitch moves at most 10 per call and yaw at most 360; the yaw step starts from
            // field_70759_as, not from field_70177_z.
            field_146297_k.field_71439_g.field_70125_A = this.updateRotation(field_146297_k.field_71439_g.field_70125_A, f3, 10.0F);
            field_146297_k.field_71439_g.field_70177_z = this.updateRotation(field_146297_k.field_71439_g.field_70759_as, f2, 360.0F);
        }
    }

    /**
     * Ignores disabled buttons, then matches the three fixed buttons first. Ids of 2000 and above
     * are tested before ids of 1000 and above, which keeps slot ids out of the squad branch.
     */
    @Override
    protected void func_146284_a(GuiButton guibutton)
    {
        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);
        if(guibutton.field_146124_l)
        {
            if(guibutton.field_146127_k == ((GuiCTBButton)this.spawnButton).field_146127_k)
            {
                // Spawning needs both a squad and a slot; otherwise the banner shows for 60 calls.
                if(ctbPlayer.squad < 0 || ctbPlayer.squadSlot < 0)
                {
                    joinFailedTimer = 60;
                    joinFailedMessage = "You must join a fireteam!";
                    return;
                }
                ctbPlayer.fadeOut = 0;
                ctbPlayer.deathTime = 0;
                ctbPlayer.dead = false;

                // x, y and z stay 0 for spawnType 2 and when no list yields a position; the int
                // casts truncate toward zero, so -3.7 becomes -3.
                int x = 0, y = 0, z = 0;
                Random rand = new Random();
                if(spawnType == 1)
                {
                    Position spawnPosition = CTBDataHandler.attackSpawns.get(selectedSpawn);
                    x = (int)spawnPosition.x;
                    y = (int)spawnPosition.y;
                    z = (int)spawnPosition.z;
                }
                else if(spawnType == 0 && selectedBase >= 0 && selectedBase < CTBDataHandler.bases.size())
                {
                    CTBBase base = CTBDataHandler.bases.get(selectedBase);
                    boolean vehicle = ctbPlayer.isVehicleClass() || (CTBDataHandler.useLineFormation() && !CTBDataHandler.shotsFired && !base.enVehicleSpawns.isEmpty());

                    ArrayList<Position> spawns = base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);

                    // Empty on purpose: the player may use this base and keeps the list chosen
                    // above.
                    if(base.side == ctbPlayer.side || CTBDataHandler.gameType.equalsIgnoreCase("KOTH") ||
                            ((CTBDataHandler.gameType.equalsIgnoreCase("Warzone")) && CTBDataHandler.getNextCP(ctbPlayer.side).isEmpty()))
                    {

                    }
                    else if(CTBDataHandler.shotsFired || !CTBDataHandler.useLineFormation())
                    {
                        // Enemy base after the first shot or without line formation: drop the
                        // selection and send nothing.
                        selectedBase = -1;
                        selectedSpawn = -1;
                        return;
                    }
                    else
                    {
                        // Enemy base before the first shot in line formation: spawn from its
                        // enVehicleSpawns.
                        spawns = base.enVehicleSpawns;
                    }

                    // Same Warzone and KOTH overrides as in updateSpawnpoint; they replace any
                    // list chosen above, including the enVehicleSpawns fallback.
                    if(CTBDataHandler.gameType.equalsIgnoreCase("Warzone"))
                    {
                        spawns = base.originalSide == 0 ? (ctbPlayer.side == 2 ? base.enSpawns : base.spawns) : (base.side != base.originalSide && base.side == ctbPlayer.side ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns));
                    }

                    if(CTBDataHandler.gameType.equalsIgnoreCase("KOTH"))
                    {
                        spawns = ctbPlayer.side == 2 ? (vehicle ? base.enVehicleSpawns : base.enSpawns) : (vehicle ? base.vehicleSpawns : base.spawns);
                    }

                    if(selectedSpawn >= 0)
                    {
                        Position spawnPosition = spawns.get(selectedSpawn);
                        x = (int)spawnPosition.x;
                        y = (int)spawnPosition.y;
                        z = (int)spawnPosition.z;
                    }
                    else if(spawns != null && !spawns.isEmpty())
                    {
                        Position spawnPosition = spawns.get(rand.nextInt(spawns.size()));
                        x = (int)spawnPosition.x;
                        y = (int)spawnPosition.y;
                        z = (int)spawnPosition.z;
                    }
                }
                // Sent even when the coordinates are still 0, with spawnType telling the server
                // which kind was chosen.
                CTB.ctbChannel.sendToServer(new PacketRequestSpawn(spawnType, x, y, z));
                CTBClientTicker.spawnTime = 20F;
            }
            else if(guibutton.field_146127_k == ((GuiCTBButton)this.classButton).field_146127_k)
            {
                // Both screen buttons call func_71053_j before openGui; the loadout screen gets
                // the player's selClass as its x argument.
                field_146297_k.field_71439_g.func_71053_j();
                field_146297_k.field_71439_g.openGui(CTB.instance, 12, field_146297_k.field_71439_g.field_70170_p, 9, 0, 0);
            }
            else if(guibutton.field_146127_k == ((GuiCTBButton)this.loadoutButton).field_146127_k)
            {
                field_146297_k.field_71439_g.func_71053_j();
                field_146297_k.field_71439_g.openGui(CTB.instance, 13, field_146297_k.field_71439_g.field_70170_p, CTBPlayer.get(field_146297_k.field_71439_g).selClass, 9, 0);
            }
            else if(guibutton.field_146127_k >= 2000)
            {
                // Slot id 2000 + n requests slot n of currentSquad; no local state changes here.
                int selSquadSlot = guibutton.field_146127_k - 2000;
                int selSquad = currentSquad;
                CTB.ctbChannel.sendToServer(new PacketRequestSquad(selSquad, selSquadSlot));
            }
            else if(guibutton.field_146127_k >= 1000)
            {
                // Rebuilds so slot buttons exist for the new squad, with updateSpawn off so no
                // spawn packet is sent.
                currentSquad = guibutton.field_146127_k - 1000;

                updateSpawn = false;
                this.func_73866_w_();
                updateSpawn = true;
            }
        }
    }

    /**
     * Draws the map through super, then sets whether the spawn button is enabled and builds the
     * selected-spawn caption. It draws either the fireteam slots of currentSquad or a lock notice,
     * then the timed banner, and last calls func_71053_j on the player when the player's side is 0
     * or below.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146276_q_();
        func_146276_q_();

        super.func_73863_a(mouseX, mouseY, partialTicks);

        CTBPlayer ctbPlayer = CTBPlayer.get(field_146297_k.field_71439_g);

        ((GuiCTBButton)this.spawnButton).field_146124_l = selectedSpawn >= 0 || selectedBase >= 0 || spawnType == 2;

        // Caption priority: the base text, then the attack text, and the FTL text replaces both
        // when a squad is listed.
        String selectedSpawnName = null;

        if(spawnType == 0 && selectedBase >= 0 && selectedBase < CTBDataHandler.bases.size())
        {
            CTBBase base = CTBDataHandler.bases.get(selectedBase);

            if(selectedSpawn >= 0)
            {
                selectedSpawnName = "Selected Spawn: " + base.name + " - Spawn " + (selectedSpawn + 1);
            }
            else
            {
                selectedSpawnName = "Selected Spawn: " + base.name;
            }
        }
        if(spawnType == 1 && selectedSpawn >= 0)
        {
            selectedSpawnName = "Selected Spawn: Assault - Spawn " + (selectedSpawn + 1);
        }

        Squad[] squads = ctbPlayer.side == 2 ? CTBDataHandler.axisSquads : CTBDataHandler.allySquads;

        if(currentSquad >= 0)
        {
            Squad squad = squads[currentSquad];
            // spawnType 2 needs a leader in the listed squad; without one it falls back to 0, and
            // with both indexes at -1 that disables the spawn button.
            if(spawnType == 2)
            {
                if(squad.getSquadLeader() != null)
                {
                    selectedSpawnName = "Selected Spawn: " + squad.getSquadLeader().func_70005_c_() + "("+ squad.name +" Leader)";
                }
                else
                {
                    spawnType = 0;
                }
            }

            boolean available = true;

            Squad prevSquad = null;
            // A squad other than the first, while empty, opens only when the previous squad has
            // at least 3 members on the player's side, one of them in slot 0.
            if(currentSquad > 0 && squad.isSquadEmpty())
            {
                // available becomes false only inside this branch, so prevSquad is set whenever
                // the lock notice reads its name.
                prevSquad = squads[currentSquad - 1];
                int memberCount = 0;
                boolean hasSquadLeader = false;
                for(int i = 0; i < CTBClientTicker.playerPositions.squadPlayerPositions.size(); i++)
                {
                    SquadPlayerPosition squadPlayerPosition = CTBClientTicker.playerPositions.squadPlayerPositions.get(i);

                    // Example: members in slots 0, 2 and 3 give a count of 3 with a leader, so the
                    // squad opens; members in slots 1, 2 and 3 have no leader, so it stays locked.
                    if(squadPlayerPosition.playerSquad == currentSquad - 1)
                    {
                        if(squadPlayerPosition.playerSide == ctbPlayer.side)
                        {
                            memberCount++;
                            if(squadPlayerPosition.playerSquadSlot == 0)
                            {
                                hasSquadLeader = true;
                            }
                        }
                    }
                }

                if(!hasSquadLeader || memberCount < 3)
                {
                    available = false;
                }
            }

            // Same layout arithmetic as func_73866_w_, so the text lands on the invisible slot
            // buttons.
            int bheight = (int)(this.field_146294_l / 25F);

            // 5 Slots
            int sqButtonWidth = Math.max(field_146294_l / 10, 60);

            int slotWidth = Math.max(field_146294_l / 3, 120);
            int slotHeight = (int)(bheight / 1.4F);

            int slotBaseX = this.field_146294_l - this.field_146294_l / 2 + (sqButtonWidth + (sqButtonWidth / 5));
            int slotBaseY = (int)(bheight + bheight / 4.5F);

            if(available)
            {
                for(int i = 0; i < 5; i++)
                {
                    int slotY = slotBaseY + (slotHeight * i);
                    boolean isSlotOpen = true;
                    String playerName = "";
                    // The first matching entry fills the slot; any later entry for the same slot
                    // is ignored.
                    for(int x = 0; x < CTBClientTicker.playerPositions.squadPlayerPositions.size(); x++)
                    {
                        SquadPlayerPosition squadPlayerPosition = CTBClientTicker.playerPositions.squadPlayerPositions.get(x);
                        if(squadPlayerPosition.playerSide == ctbPlayer.side && squadPlayerPosition.playerSquad == currentSquad && squadPlayerPosition.playerSquadSlot == i)
                        {
                            isSlotOpen = false;
                            playerName = squadPlayerPosition.playerName;
                            break;
                        }
                    }

                    if(isSlotOpen)
                    {
                        String click_text = EnumChatFormatting.ITALIC + "Click to Join";
                        // The text is centred vertically in its row and inset by slotWidth / 50,
                        // and the right-hand label is aligned by its own width.
                        this.func_73731_b(field_146289_q, i == 0 ? "Fireteam Leader - Empty" : "Empty", slotBaseX + (slotWidth / 50), slotY + (slotHeight / 2) - (field_146289_q.field_78288_b / 2), -1);
                        this.func_73731_b(field_146289_q, click_text, slotBaseX + slotWidth - field_146289_q.func_78256_a(click_text) - (slotWidth / 50), slotY + (slotHeight / 2) - (field_146289_q.field_78288_b / 2), -1);
                    }
                    else
                    {
                        String className = i == 0 ? "Fireteam Leader" : "";
                        this.func_73731_b(field_146289_q, EnumChatFormatting.GRAY + playerName, slotBaseX + (slotWidth / 50), slotY + (slotHeight / 2) - (field_146289_q.field_78288_b / 2), -1);
                        this.func_73731_b(field_146289_q, className, slotBaseX + slotWidth - field_146289_q.func_78256_a(className) - (slotWidth / 50), slotY + (slotHeight / 2) - (field_146289_q.field_78288_b / 2), -1);
                    }

                    // Row backgrounds alternate: rows 1 and 3 get alpha 0.2, and rows 0, 2 and 4
                    // get 0.05.
                    this.drawRect(slotBaseX, slotY, slotBaseX + slotWidth, slotY + slotHeight, 0xFFFFFF, (i + 1) % 2 == 0 ? 0.2F : 0.05F);
                }
            }
            else
            {
                ArrayList<String> strings = getLinesFrom("Fireteam " + prevSquad.name + " must have at least 2 members and a leader before this squad can be joined", slotWidth / 5);
                int sind = 0;
                for(String string : strings)
                {
                    this.func_73731_b(field_146289_q, EnumChatFormatting.RED + string, slotBaseX, slotBaseY + slotHeight + (int)(field_146289_q.field_78288_b * sind * 1.3F), -1);
                    sind++;
                }
            }
        }

        if(selectedSpawnName != null)
        {
            // x = field_146294_l - w/2 - field_146294_l/4 centres the caption on three quarters of
            // field_146294_l, and it sits func_154310_c() of the spawn button above the bottom.
            field_146289_q.func_78261_a(selectedSpawnName, field_146294_l - field_146289_q.func_78256_a(selectedSpawnName) / 2 - field_146294_l / 4, this.field_146295_m - field_146289_q.field_78288_b - this.spawnButton.func_154310_c(), -1);
        }

        if(joinFailedTimer > 0)
        {
            // The box's half-width is half the text width plus 40; for text 120 wide it spans the
            // centre minus 100 to the centre plus 100.
            int size = field_146289_q.func_78256_a(joinFailedMessage) / 2 + 40;
            drawRect(field_146294_l / 2 - size, field_146295_m / 2 - 25, field_146294_l / 2 + size, field_146295_m / 2 + 30, 0, 0.8F);
            this.func_73732_a(field_146289_q, EnumChatFormatting.YELLOW + joinFailedMessage, field_146294_l / 2, field_146295_m / 2, -1);
        }

        if(ctbPlayer.side <= 0)
        {
            field_146297_k.field_71439_g.func_71053_j();
        }
    }

    /**
     * Greedy word wrap: each word carries a trailing space, and the current line is flushed when
     * adding the word would pass maxLineLength. Example: limit 10 and "ab cde fghij" give "ab cde
     * " (7) and then "fghij ", since 7 + 6 > 10. Input without words gives one empty line, and a
     * first word longer than the limit produces an empty first line.
     */
    private static ArrayList<String> getLinesFrom(String input, int maxLineLength)
    {
        ArrayList<String> lines = new ArrayList<String>();
        StringTokenizer tok = new StringTokenizer(input, " ");
        StringBuilder output = new StringBuilder();
        int lineLen = 0;
        while (tok.hasMoreTokens())
        {
            String word = tok.nextToken() + " ";
            if (lineLen + word.length() > maxLineLength)
            {
                lines.add(output.toString());
                output = new StringBuilder();
                lineLen = 0;
            }
            output.append(word);
            lineLen += word.length();
        }
        lines.add(output.toString());
        return lines;
    }

    /**
     * Adds the result of func_76142_g on target - current, clamped to plus or minus maxStep; if it
     * yields 25 with maxStep 10, the step is 10.
     */
    private float updateRotation(float current, float target, float maxStep)
    {
        float step = MathHelper.func_76142_g(target - current);

        if (step > maxStep)
        {
            step = maxStep;
        }

        if (step < -maxStep)
        {
            step = -maxStep;
        }

        return current + step;
    }

    /**
     * A GuiCTBButton that sets buttonTextureCTB and buttonTextureHoverCTB to the squad_button and
     * squad_button_selected images.
     */
    private class GuiSquadButton extends GuiCTBButton
    {

        GuiSquadButton(int id, int x, int y, int width, int height, String text)
        {
            super(id, x, y, width, height, text);
            this.buttonTextureCTB = new ResourceLocation("ctb:textures/gui/main/squad_button.png");
            this.buttonTextureHoverCTB = new ResourceLocation("ctb:textures/gui/main/squad_button_selected.png");
        }
    }
}
