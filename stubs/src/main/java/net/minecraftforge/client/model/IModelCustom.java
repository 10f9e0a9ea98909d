// Stand-in for Forge's IModelCustom: a model loaded from a file, drawn whole or by parts (drawing does nothing).
package net.minecraftforge.client.model;

public interface IModelCustom
{
    String getType();

    void renderAll();

    void renderOnly(String... groupNames);

    void renderPart(String partName);

    void renderAllExcept(String... excludedGroupNames);
}
