// Stand-in: ChunkTicket
package net.minecraft;

public record class_3228<T>(class_3230<T> method_14281, T argument) {}
