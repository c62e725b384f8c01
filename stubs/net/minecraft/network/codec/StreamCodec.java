// Stands in for Minecraft's StreamCodec: writes a value to a buffer and reads it back.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    // A codec for a value with no fields: nothing is written, the one instance is read.
    static <B, V> StreamCodec<B, V> unit(V instance) {
        return new StreamCodec<>() {
            public V decode(B buffer) {
                return instance;
            }

            // Accepts any value, unlike Minecraft's, which throws unless it equals the instance.
            public void encode(B buffer, V value) {
            }
        };
    }
}
