package game.network;

import alert.config.GameOptionsNetwork;

import app.serialization.support.SerializationErrors;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Defines a game record for transmission over the network, containing a version, a name, game options and associated items.
 *
 * @property version The version of the record.
 * @property items The list of items associated with the record.
 * @property name The name of the record.
 * @property metadata The game options of the record.
 */
@Serializable

public final class BundleRecord {
    public final int version;
    public final List items;
    public final String name;
    public final GameOptionsNetwork metadata;

    /**
     * Deserialization constructor for BundleRecord.
     * @param seen Flags for seen fields.
     * @param version The version of the record.
     * @param items The list of items associated with the record.
     * @param name The name of the record.
     * @param metadata The game options of the record.
     */
    public BundleRecord(int seen, int version, List items, String name, GameOptionsNetwork metadata) {
        // Bits 0 to 3 of seen flag version, items, name and metadata as present. All four are
        // required, so the mask is 15 (binary 1111). For example, seen 11 (binary 1011) lacks name
        // and fails.
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldsException(seen, 15, TypeAnswerGameNetworkSerializer.INSTANCE.getDescriptor());
            // This ends the path, so the final fields need no assignment here.
            throw null;
        } else {
            this.version = version;
            this.items = items;
            this.name = name;
            this.metadata = metadata;
        }
    }

    /**
     * Its serializer() returns TypeAnswerGameNetworkSerializer, whose descriptor the check above
     * uses.
     */
    public static final EpisodeSerializers Companion = new EpisodeSerializers();

    /**
     * Child serializers for the [BundleRecord] fields, by field index.
     */
    public static final KSerializer[] CHILD_SERIALIZERS = {
            null,
            new kotlinx.serialization.internal.ArrayListSerializer(TypeAnswerDataNetworkSerializer.INSTANCE),
            null,
            null
    };
}
