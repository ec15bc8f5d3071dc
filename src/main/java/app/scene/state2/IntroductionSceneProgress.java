/*
 * Field-free value: every instance equals every other and hashes to 1. The text always reports
 * numberOfPasses=1, a figure held in no field.
 */
package app.scene.state2;

public final class IntroductionSceneProgress {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntroductionSceneProgress)) {
            return false;
        }
        ((IntroductionSceneProgress) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "IntroductionSceneProgress(numberOfPasses=1)";
    }
}
