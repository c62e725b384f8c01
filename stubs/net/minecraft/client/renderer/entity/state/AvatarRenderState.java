// Stands in for Minecraft's AvatarRenderState: what the game knows of a player it is about to draw.
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState {
    public boolean isInvisibleToPlayer;
}
