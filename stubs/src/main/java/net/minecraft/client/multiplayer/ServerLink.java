// Host link: what the client sends to the server in single player (the game's client-to-server packets); the console host implements it and sets Minecraft.serverLink.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public interface ServerLink
{
    /** The player typed a chat line or command. */
    void sendChat(String message);

    /** The dead player asks to respawn. */
    void respawn();

    /** The player closed the window (container) with that id. */
    void closeWindow(int windowId);

    /** The player clicked a slot of the open window. */
    void windowClick(int windowId, int slotId, int button, int mode, ItemStack clientResult);

    /** The player right-clicked with the held item in the air. */
    void useItem(ItemStack stack);

    /** The player let go of the item it was using (bow, food ...). */
    void releaseUseItem();

    /** The player right-clicked a block. */
    void useItemOnBlock(int x, int y, int z, int side, float hitX, float hitY, float hitZ);

    /** The player left-clicked a block. */
    void clickBlock(int x, int y, int z, int side);

    /** The player attacked an entity. */
    void attackEntity(Entity target);

    /** The player right-clicked an entity. */
    void interactWithEntity(Entity target);

    /** The player selected another hotbar slot. */
    void heldItemChange(int slot);

    /** The player started or stopped sneaking (the entity-action message). */
    void sneaking(boolean sneaking);

    /** The world list's one entry: the name of the host's saved world. */
    String savedWorld();

    /** Play in the world list: the client enters the host's world again, as at the start. */
    void joinWorld();
}
