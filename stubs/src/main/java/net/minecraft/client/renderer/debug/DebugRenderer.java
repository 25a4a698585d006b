// Stand-in for Minecraft's DebugRenderer.
package net.minecraft.client.renderer.debug;

public class DebugRenderer {
}
