// Stands in for NeoForge's RenderPlayerEvent: Pre comes before a player is drawn; cancelled, it is not.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class RenderPlayerEvent {
    public static class Pre<S> extends Event implements ICancellableEvent {
        private final AvatarRenderState renderState;

        public Pre(AvatarRenderState renderState) {
            this.renderState = renderState;
        }

        public AvatarRenderState getRenderState() {
            return renderState;
        }
    }
}
