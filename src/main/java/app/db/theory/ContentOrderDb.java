/*
 * Serializable value pairing an order type with a data id, compared by value. The
 * four-argument-style constructor is the one the generated serializer calls, and it rejects input
 * where either field is missing. The companion exposes that serializer.
 */
package app.db.theory;

import kotlinx.serialization.internal.PluginExceptionsKt;
import app.text3.AppUtils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.ui.common.EnumSerializers;

@Serializable
public final class ContentOrderDb {
    public static final ContentOrderDbCompanion Companion = new ContentOrderDbCompanion();
    /**
     * Serializers are indexed by field position: the enum needs its own serializer, and index 1 is
     * null because the int field uses the built-in one.
     */
    public static final KSerializer[] serializers = {EnumSerializers.create(ContentOrderTypeDb.values(), "com.prinolix.ed.database.adventure.scenecontent.model.theory.frame.ContentOrderTypeDb"), null};
    public final ContentOrderTypeDb type;
    public final int dataId;

    // Used by the generated serializer; both fields are required.
    public ContentOrderDb(int seenFields, ContentOrderTypeDb contentOrderTypeDb, int dataId) {
        // Bit 0 marks type and bit 1 marks dataId as read, so the mask 3 needs both. For example,
        // seenFields 1 gives 1 & 3 = 1, which throws a missing-field exception.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ContentOrderDbSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = contentOrderTypeDb;
        this.dataId = dataId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentOrderDb)) {
            return false;
        }
        ContentOrderDb contentOrderDb = (ContentOrderDb) obj;
        if (this.type != contentOrderDb.type) {
            return false;
        }
        return this.dataId == contentOrderDb.dataId;
    }

    @Override
    public final int hashCode() {
        // Combines as type.hashCode() * 31 + dataId, which agrees with equals. The enum's hash is
        // identity-based, so the value can differ between runs and must not be persisted.
        return Integer.hashCode(this.dataId) + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentOrderDb(type=");
        builder.append(this.type);
        builder.append(", dataId=");
        return AppUtils.appendAndBuild(builder, this.dataId, ")");
    }

    public ContentOrderDb(ContentOrderTypeDb contentOrderTypeDb, int dataId) {
        this.type = contentOrderTypeDb;
        this.dataId = dataId;
    }
}
