// Stand-in: ServerWorld
package net.minecraft;

public record class_3218(class_5321<class_1937> method_27983, class_3215 method_14178) {
    public class_3218(String id) {
        this(new class_5321<>(id), new class_3215());
    }
}
