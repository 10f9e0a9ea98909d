package ctb.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * ItemFood variant that keeps its own copies of the heal, saturation, potion and always-edible
 * settings. The overridden methods read only these copies.
 */
public class ItemRottenFood extends ItemFood
{
	/** How much the amount this food restores when eaten. */
    private final int healAmount;

    /** Is wolf's favorite food */
    private final boolean isWolfsFavoriteMeat;

    /** If this field is true, the food can be consumed even if the player don't need to eat. */
    private boolean alwaysEdible;
    private int potionId;
    private int potionDuration;
    private int potionAmplifier;

    /** probability of the potion given by eating an item */
    private float potionEffectProbability;
    private final float saturationModifier;
    
    public ItemRottenFood(int par1, float par2, boolean par3)
    {
        super(par1, par2, par3);
        healAmount = par1;
        isWolfsFavoriteMeat = par3;
        saturationModifier = par2;
        this.func_77637_a(CreativeTabs.field_78039_h);
    }
    
    /**
     * The heal amount comes from par2 and saturation is fixed at 0.6F, e.g. (0, 4, false) heals 4.
     */
    public ItemRottenFood(int par1, int par2, boolean par3)
    {
        this(par2, 0.6F, par3);
    }
    
    @Override
    public ItemStack func_77654_b(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        // Stack count, hunger and sound change on both sides. The potion roll below happens only
        // where field_72995_K is false.
        --par1ItemStack.field_77994_a;
        par3EntityPlayer.func_71024_bL().func_75122_a(healAmount, saturationModifier);
        par2World.func_72956_a(par3EntityPlayer, "random.burp", 0.5F, par2World.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(par1ItemStack, par2World, par3EntityPlayer);
        return par1ItemStack;
    }
    
    @Override
    protected void func_77849_c(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        // Without setPotionEffect, potionId and the probability stay 0, so no effect is applied.
        // Duration is multiplied by 20, e.g. 30 becomes 600.
        if (!par2World.field_72995_K && potionId > 0 && par2World.field_73012_v.nextFloat() < potionEffectProbability)
        {
            par3EntityPlayer.func_70690_d(new PotionEffect(potionId, potionDuration * 20, potionAmplifier));
        }
    }
    
    /**
     * How long it takes to use or consume an item
     */
    @Override
    public int func_77626_a(ItemStack par1ItemStack)
    {
        return 32;
    }
    
    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    @Override
    public EnumAction func_77661_b(ItemStack par1ItemStack)
    {
        return EnumAction.eat;
    }
    
    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    @Override
    public ItemStack func_77659_a(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        // Use starts only if func_71043_e returns true for the current alwaysEdible value.
        if (par3EntityPlayer.func_71043_e(alwaysEdible)) { par3EntityPlayer.func_71008_a(par1ItemStack, func_77626_a(par1ItemStack)); }
        return par1ItemStack;
    }
    
    @Override
    public boolean func_77845_h()
    {
        return isWolfsFavoriteMeat;
    }
    
    /**
     * The probability is compared against nextFloat() in [0,1), so 1.0 always applies the effect
     * and 0 never does.
     */
    public ItemRottenFood setPotionEffect(int par1, int par2, int par3, float par4)
    {
        potionId = par1;
        potionDuration = par2;
        potionAmplifier = par3;
        potionEffectProbability = par4;
        return this;
    }
    
    public ItemRottenFood setAlwaysEdible()
    {
        alwaysEdible = true;
        return this;
    }
    
    @Override
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
    	this.field_77791_bV = iconRegister.func_94245_a("ctb:food/" + this.func_77658_a().substring(5));
    }

    /**
     * The inherited setter names route to this class's setters, so chained calls fill the private
     * copies used above.
     */
    @Override
    public ItemFood func_77848_i()
    {
        return setAlwaysEdible();
    }

    @Override
    public ItemFood func_77844_a(int par1, int par2, int par3, float par4)
    {
        return setPotionEffect(par1, par2, par3, par4);
    }
}
