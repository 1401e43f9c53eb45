/*
 * Runs the mod's lifecycle once against stub worlds, an overworld and a nether, with args[0] as
 * the save folder, then prints each world's id and the chunk longs holding tickets, showing what a
 * ticket file there reloads.
 */
package org.garrelin.amacarpet;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws IOException {
        var mod = new AmaCarpetServer();
        mod.onInitialize();
        mod.onGameStarted();
        var worlds = List.of(new class_3218("minecraft:overworld"), new class_3218("minecraft:the_nether"));
        mod.onServerLoadedWorlds(new MinecraftServer(Files.createDirectories(Path.of(args[0])), worlds));
        for (var world : worlds) {
            System.out.println(world.method_27983().method_29177() + " " + world.method_14178().field_17254.method_17263().field_13895.keySet());
        }
    }
}
