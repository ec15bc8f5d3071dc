package app.navigation2;

import p40.j_2;

@j_2
public interface RewardTarget {
    /**
     * Interface fields are implicitly public static final, so one reference is shared by every
     * implementer.
     */
    ProfileOpenTypeSerializers Companion = ProfileOpenTypeSerializers.INSTANCE;
}
