// Stand-in: Carpet's CarpetExtension
package carpet;

import net.minecraft.server.MinecraftServer;

public interface CarpetExtension {
    default void onGameStarted() {}

    default void onServerLoadedWorlds(MinecraftServer server) {}
}
