// Stand-in: ServerChunkManager
package net.minecraft;

public class class_3215 {
    public final class_3898 field_17254 = new class_3898(new class_3204());

    /**
     * Ignores radius here, unlike Minecraft, which uses it to set the ticket's level.
     */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) {
        field_17254.method_17263().field_13895.computeIfAbsent(pos.method_8324(), chunk -> new class_4706<>()).add(new class_3228<>(type, argument));
    }
}
