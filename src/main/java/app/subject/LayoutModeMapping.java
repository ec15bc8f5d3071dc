/*
 * At class load, fills an int table over SubjectVariant constants: entries 2, 3 and 1 get 1, 2 and
 * 3, and all others stay 0.
 */
package app.subject;

public abstract class LayoutModeMapping {

    public static final int[] $SwitchMap$app$subject$SubjectVariant;

    static {
        int[] map = new int[SubjectVariant.values().length];
        try {
            // A NoSuchFieldError on reading SubjectVariant.DEFAULT skips that store and leaves the
            // entry 0.
            SubjectVariant variant = SubjectVariant.DEFAULT;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SubjectVariant variant = SubjectVariant.DEFAULT;
            map[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SubjectVariant variant = SubjectVariant.DEFAULT;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subject$SubjectVariant = map;
    }
}
