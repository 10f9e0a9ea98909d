// Stand-in for FML's IEntityAdditionalSpawnData: an entity's extra data sent with it when its client copy is made.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData
{
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
