// Stand-in: ChunkTicketManager
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

public class class_3204 {
    public final Long2ObjectOpenHashMap<class_4706<class_3228<?>>> field_13895 = new Long2ObjectOpenHashMap<>();
}
