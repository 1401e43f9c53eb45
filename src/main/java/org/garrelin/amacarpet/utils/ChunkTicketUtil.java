/*
 * Persists chunk tickets across server runs in a text file in the save folder, one "dimension-id
 * chunk-long" line per ticket. On world load reloadTickets replays each saved line onto the world
 * with that id, then truncates the file and keeps it open in the shared records stream. addTicket
 * appends to that stream, so it must not run before reloadTickets has opened it.
 */
package org.garrelin.amacarpet.utils;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_3230;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public class ChunkTicketUtil {
    private static PrintStream records;

    public static void reloadTickets(MinecraftServer server) {
        var file = server.method_27050(class_5218.field_24188).resolve("portal_tickets.txt");
        try {
            if (Files.exists(file)) {
                for (var line : Files.readAllLines(file)) {
                    var record = line.split(" ");
                    // record[1] is the packed chunk long written by addTicket; a line without a
                    // space or with a non-numeric second field throws here, uncaught.
                    var chunkPos = new class_1923(Long.parseLong(record[1]));
                    for (var world : server.method_3738()) {
                        if (world.method_27983().method_29177().toString().equals(record[0])) {
                            // Lines whose id matches no loaded world are skipped silently.
                            world.method_14178().method_17297(class_3230.field_19280, chunkPos, 3, chunkPos.method_8323());
                        }
                    }
                }
            }
            if (records != null) records.close();
            // Opening the file truncates it, so replayed lines are gone until addTicket writes
            // them again; autoflush pushes each println out as it is written.
            records = new PrintStream(Files.newOutputStream(file), true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void addTicket(long chunkLong, class_5321<class_1937> dimension) {
        records.println(dimension.method_29177() + " " + chunkLong);
    }
}
