// Stand-in: ThreadedAnvilChunkStorage
package net.minecraft;

public record class_3898(class_3204 method_17263) {}
