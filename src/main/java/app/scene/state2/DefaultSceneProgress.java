/*
 * Immutable record of three completion flags, for theory, practice and dialogue, compared field by
 * field.
 */
package app.scene.state2;

import app.text3.AppUtils;

public final class DefaultSceneProgress {
    public final boolean isTheoryCompleted;
    public final boolean isPracticeCompleted;
    public final boolean isDialogueCompleted;

    public DefaultSceneProgress(boolean isTheoryCompleted, boolean isPracticeCompleted, boolean isDialogueCompleted) {
        this.isTheoryCompleted = isTheoryCompleted;
        this.isPracticeCompleted = isPracticeCompleted;
        this.isDialogueCompleted = isDialogueCompleted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultSceneProgress)) {
            return false;
        }
        DefaultSceneProgress other = (DefaultSceneProgress) o;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (isTheoryCompleted != other.isTheoryCompleted) {
            return false;
        }
        if (isPracticeCompleted != other.isPracticeCompleted) {
            return false;
        }
        return isDialogueCompleted == other.isDialogueCompleted;
    }

    @Override
    public final int hashCode() {
        // Folds Boolean.hashCode values with a multiplier of 31; Boolean.hashCode is 1231 for true
        // and 1237 for false. For (true, false, true): 1231*31 = 38161, then (1237 + 38161)*31 =
        // 1221338, then adding 1231 gives 1222569.
        int result = Boolean.hashCode(isTheoryCompleted) * 31;
        int hash = (Boolean.hashCode(isPracticeCompleted) + result) * 31;
        return Boolean.hashCode(isDialogueCompleted) + hash;
    }

    @Override
    public final String toString() {
        // Appends the flags in constructor order and hands the last flag and the closing
        // parenthesis to AppUtils.appendBooleanAndBuild.
        return AppUtils.appendBooleanAndBuild(new StringBuilder("DefaultSceneProgress(isTheoryCompleted=").append(isTheoryCompleted)
                .append(", isPracticeCompleted=").append(isPracticeCompleted).append(", isDialogueCompleted="), isDialogueCompleted, ")");
    }
}
