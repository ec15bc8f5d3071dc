/*
 * A PracticeCompletionState holding the combo, coin and experience counts of a rewarded practice.
 * Two instances are equal only when all three counts match.
 */
package app.quiz.frames;



import text.StringBuilders;

public final class SceneRewardedPracticeCompletion implements PracticeCompletionState {
    public final int comboCount;
    public final int coinsCount;
    public final int experienceCount;

    public SceneRewardedPracticeCompletion(int comboCount, int coinsCount, int experience) {
        this.comboCount = comboCount;
        this.coinsCount = coinsCount;
        experienceCount = experience;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneRewardedPracticeCompletion)) {
            return false;
        }
        SceneRewardedPracticeCompletion other = (SceneRewardedPracticeCompletion) o;
        int comboCount = other.comboCount;
        if (this.comboCount != comboCount) {
            return false;
        }
        if (coinsCount != other.coinsCount) {
            return false;
        }
        return experienceCount == other.experienceCount;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in with factor 31. For example, combo 1, coins 2 and
        // experience 3 give 1*31 = 31, then (31+2)*31 = 1023, then 1023+3 = 1026.
        int hash = Integer.hashCode(comboCount) * 31;
        int coins = (hash + Integer.hashCode(coinsCount)) * 31;
        return Integer.hashCode(experienceCount) + coins;
    }

    @Override
    public final String toString() {
        // The text label starts with DefaultSceneRewardedPracticeCompletion( rather than the class
        // name.
        return StringBuilders.appendAndBuild(new StringBuilder("DefaultSceneRewardedPracticeCompletion(comboCount=").append(comboCount).append(", coinsCount=").append(coinsCount).append(", experienceCount="), experienceCount, ")");
    }
}
