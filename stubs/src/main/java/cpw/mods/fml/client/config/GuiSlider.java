// Stand-in for FML's GuiSlider: a button that holds a value between a minimum and a maximum, set by where it is pressed or dragged; its text shows the value.
package cpw.mods.fml.client.config;

import net.minecraft.client.Minecraft;

public class GuiSlider extends GuiButtonExt
{
    /** Position of the knob, 0 to 1. */
    public double sliderValue;
    public String dispString;
    public String suffix;
    public double minValue;
    public double maxValue;
    public boolean showDecimal;
    public boolean drawString;
    public boolean dragging;
    public ISlider parent;

    public GuiSlider(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr)
    {
        this(id, xPos, yPos, width, height, prefix, suf, minVal, maxVal, currentVal, showDec, drawStr, null);
    }

    public GuiSlider(int id, int xPos, int yPos, int width, int height, String prefix, String suf, double minVal, double maxVal, double currentVal, boolean showDec, boolean drawStr, ISlider par)
    {
        super(id, xPos, yPos, width, height, prefix);
        this.dispString = prefix;
        this.suffix = suf;
        this.minValue = minVal;
        this.maxValue = maxVal;
        this.showDecimal = showDec;
        this.drawString = drawStr;
        this.parent = par;
        this.sliderValue = (currentVal - minVal) / (maxVal - minVal);
        this.updateText();
    }

    /** The knob is drawn without a hover state. */
    public int func_146114_a(boolean mouseOver)
    {
        return 0;
    }

    /** While dragged, the value follows the mouse. */
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
    {
        if (this.field_146125_m && this.dragging)
        {
            this.setFromMouse(mouseX);
        }
    }

    /** A press on the slider sets the value where it was pressed and starts dragging. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
    {
        if (!super.func_146116_c(mc, mouseX, mouseY))
        {
            return false;
        }
        this.setFromMouse(mouseX);
        this.dragging = true;
        return true;
    }

    public void func_146118_a(int mouseX, int mouseY)
    {
        this.dragging = false;
    }

    private void setFromMouse(int mouseX)
    {
        this.sliderValue = (double)(mouseX - (this.field_146128_h + 4)) / (double)(this.field_146120_f - 8);
        this.updateSlider();
    }

    /** Keeps the knob within the track, updates the text and tells the parent. */
    public void updateSlider()
    {
        this.sliderValue = Math.max(0.0D, Math.min(1.0D, this.sliderValue));
        this.updateText();
        if (this.parent != null)
        {
            this.parent.onChangeSliderValue(this);
        }
    }

    private void updateText()
    {
        if (!this.drawString)
        {
            this.field_146126_j = "";
            return;
        }
        String val = this.showDecimal ? String.format("%.2f", this.getValue()) : Integer.toString(this.getValueInt());
        this.field_146126_j = this.dispString + val + this.suffix;
    }

    public int getValueInt()
    {
        return (int)Math.round(this.getValue());
    }

    public double getValue()
    {
        return this.minValue + this.sliderValue * (this.maxValue - this.minValue);
    }

    public void setValue(double value)
    {
        this.sliderValue = (value - this.minValue) / (this.maxValue - this.minValue);
    }

    /** Told when the value changes. */
    public static interface ISlider
    {
        void onChangeSliderValue(GuiSlider slider);
    }
}
