// Stand-in: ChunkPos
package net.minecraft;

public record class_1923(long method_8324) {
    public class_2338 method_8323() {
        return new class_2338((int) method_8324 << 4, 0, (int) (method_8324 >> 32) << 4);
    }
}
