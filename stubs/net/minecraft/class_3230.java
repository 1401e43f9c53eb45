// Stand-in: ChunkTicketType
package net.minecraft;

/**
 * Takes no name, comparator or expiry here, unlike Minecraft's ticket types, which are built with
 * all three.
 */
public class class_3230<T> {
    public static final class_3230<class_2338> field_19280 = new class_3230<>();
}
