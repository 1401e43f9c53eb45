// Stand-in: MinecraftServer
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

public record MinecraftServer(Path saveFolder, Iterable<class_3218> method_3738) {
    /**
     * Ignores which save path is asked for and returns the folder itself, unlike Minecraft, which
     * resolves each kind to its own path under the world folder.
     */
    public Path method_27050(class_5218 savePath) {
        return saveFolder;
    }
}
