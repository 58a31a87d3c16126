// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import net.minecraft.network.codec.StreamCodec;

public final class Identifier {

    private static final Pattern VALID = Pattern.compile("[a-z0-9_.-]*:[a-z0-9_./-]*");

    public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);

    public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public void encode(ByteBuf buffer, Identifier id) {
            byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
            // The length is written as a four-byte int here, whereas Minecraft prefixes the UTF-8
            // string with a VarInt.
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }

        @Override
        public Identifier decode(ByteBuf buffer) {
            return parse(buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
        }
    };

    private final String namespace;
    private final String path;

    private Identifier(String namespace, String path) {
        if (!VALID.matcher(namespace + ":" + path).matches()) {
            // Minecraft throws its own RuntimeException subclass instead.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        // With a leading colon, the namespace stays empty here, whereas Minecraft's parse keeps
        // minecraft in that case.
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public static DataResult<Identifier> read(String id) {
        try {
            return DataResult.success(parse(id));
        } catch (IllegalArgumentException e) {
            return DataResult.error(e::getMessage);
        }
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
