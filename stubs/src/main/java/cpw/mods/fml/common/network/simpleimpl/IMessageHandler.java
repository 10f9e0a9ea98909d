// Stand-in for FML's IMessageHandler: handles a received message on the side it is registered for; a non-null result is the reply.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
	REPLY onMessage(REQ message, MessageContext ctx);
}
