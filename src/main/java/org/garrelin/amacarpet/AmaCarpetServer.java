/*
 * Hooks the mod into Carpet: on initialization it registers itself as an extension, once the game
 * starts it hands Carpet its settings class, and after worlds load it restores saved chunk
 * tickets.
 */
package org.garrelin.amacarpet;

import carpet.CarpetExtension;
import carpet.CarpetServer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;

import org.garrelin.amacarpet.utils.ChunkTicketUtil;

public class AmaCarpetServer implements ModInitializer, CarpetExtension {
    @Override
    public void onInitialize() {
        CarpetServer.manageExtension(this);
    }

    @Override
    public void onGameStarted() {
        CarpetServer.settingsManager.parseSettingsClass(AmaCarpetSettings.class);
    }

    @Override
    public void onServerLoadedWorlds(MinecraftServer server) {
        ChunkTicketUtil.reloadTickets(server);
    }
}
