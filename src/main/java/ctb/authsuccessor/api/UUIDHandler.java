package ctb.authsuccessor.api;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;

public class UUIDHandler {

    public static boolean isObfuscated = !((Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment"));
    public static Method setGameProfileMethod = null;
    private static Field gp_uuidField = ReflectionHelper.findField(GameProfile.class, new String[] { "id" });
    private static Field entity_uuidField = ReflectionHelper.findField(Entity.class, new String[] { "entityUniqueID", "field_96093_i" });

    public static void setUUID(EntityPlayer jp, UUID uuid) {
        GameProfile profile = jp.func_146103_bH();

        try {
            gp_uuidField.set(profile, uuid);
            entity_uuidField.set(jp, uuid);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void forceSetProfile(GameProfile profile){
        if(setGameProfileMethod == null) {
            try {
                Method m = EntityLivingBase.class.getDeclaredMethod("func_152649_a", GameProfile.class);
                setGameProfileMethod = m;
            } catch (NoSuchMethodException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(setGameProfileMethod != null) {
            try {
                setGameProfileMethod.setAccessible(true);
                setGameProfileMethod.invoke(MinecraftServer.func_71276_C().func_152358_ax(), profile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
