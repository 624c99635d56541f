// Stand-in for Forge's RenderWorldLastEvent, fired after the world is rendered.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
}
