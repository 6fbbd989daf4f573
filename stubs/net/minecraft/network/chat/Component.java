// Stand-in for a Minecraft 1.21.1 class: only what the mod calls (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    /** Resolved from assets/NAMESPACE/lang/en_us.json on the classpath, NAMESPACE being the key's second part. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }
}
