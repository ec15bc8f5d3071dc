/*
 * Serializable value type that carries one alert id, with equality, hash and text form all based
 * on that id alone. The one-argument constructor is for direct use. The two-argument constructor
 * is the deserializing path, which checks a presence mask before it accepts the id.
 */
package alert.network;

import kotlinx.serialization.Serializable;

@Serializable
public final class UseAlertNetworkModel {
    public static final UseAlertNetworkModelCompanion Companion = new UseAlertNetworkModelCompanion();

    public final int alertId;

    public UseAlertNetworkModel(int alertId) {
        this.alertId = alertId;
    }

    /**
     * seen2 is a bit mask of the fields that were read, and bit 0 stands for alertId. For example,
     * seen2=0 gives 0&1=0, so the missing-field helper throws and the statement after it is not
     * reached.
     */
    public UseAlertNetworkModel(int seen2, int i) {
        if (1 != (seen2 & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen2, 1, UseAlertNetworkModelSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.alertId = i;
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof UseAlertNetworkModel)) {
            return false;
        }
        UseAlertNetworkModel generateTicketNetworkModel = (UseAlertNetworkModel) p0;
        return this.alertId == generateTicketNetworkModel.alertId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.alertId);
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("UseAlertNetworkModel(alertId=");
        sbV.append(this.alertId);
        sbV.append(')');
        return sbV.toString();
    }
}
