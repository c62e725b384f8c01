// Stands in for Minecraft's ServerPlayer: the server's side of a connected player.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // Action-bar messages sent to this player, oldest first.
    public final List<String> overlayMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message.text());
    }
}
