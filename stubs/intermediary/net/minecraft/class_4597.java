// Stand-in for the game's class_4597 (MultiBufferSource).
package net.minecraft;

public class class_4597 {
    public class_4588 getBuffer(class_1921 type) {
        return new class_4588(type);
    }

    public class_4588 method_73477(class_1921 type) {
        return getBuffer(type);
    }
}
