/*
 * A PracticeAction with no data, used through its shared instance. Its equals treats any two
 * instances of the class as equal, and its hash is a fixed constant, so a separately built
 * instance still matches the shared one.
 */
package app.quiz.frames;

public final class RequireLastFreshUserPracticeBanner extends PracticeAction {
    public static final RequireLastFreshUserPracticeBanner instance = new RequireLastFreshUserPracticeBanner();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequireLastFreshUserPracticeBanner)) {
            return false;
        }
        RequireLastFreshUserPracticeBanner other = (RequireLastFreshUserPracticeBanner) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant stays consistent with equals, because every instance is equal to every
        // other.
        return 64442778;
    }

    @Override
    public final String toString() {
        return "RequireLastFreshUserPracticeBanner";
    }
}
