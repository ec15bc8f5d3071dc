package app.navigation2;

import p40.j_2;

@j_2
public interface SceneTarget {
    /**
     * Interface fields are implicitly public static final, so all implementers share this one
     * reference.
     */
    SceneScreenOpenTypeCompanion Companion = SceneScreenOpenTypeCompanion.INSTANCE;
}
