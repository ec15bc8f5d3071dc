/*
 * Flow collector for a PipController that handles one of two streams, chosen by mode. In mode 0, a
 * false Boolean that arrives while the owner's isLoading value is true picks between showing an
 * action and snapping to an edge. The choice depends on where the horizontal centre sits. Any
 * other mode reads player errors and, only for a video render error, clears the gesture state and
 * runs the owner's callback.
 */
package app.pip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.player.ui.PlayerErrorType;

public final class SwipeHandler implements FlowCollector {
    public final int mode;
    public final PipController owner;

    public SwipeHandler(PipController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        switch (mode) {
            case 0:
                // once dragging stops, settle on the side the centre lies on
                if (!(Boolean) value && (Boolean) owner.isLoading().getValue()) {
                    // center adds half the container width to the X of the offset. With width
                    // 400 and that value -250, center is -50, below zero, so the left action
                    // shows.
                    float center = owner.getOffsetX() + owner.getContainerWidth() / (float) 2;
                    // The test is whether center lies below half the width. With width 400 and
                    // offset -100, center is 100, and 200-100 = 100 > 0 but center is not below
                    // zero, so it snaps left. A center of exactly 200 goes to the right-hand
                    // checks.
                    if (owner.getContainerWidth() / (float) 2 - center > 0.0f) {
                        if (center < 0.0f) {
                            this.owner.showActionAt(ChapterCompletionStatus.LEFT);
                        } else {
                            this.owner.snapToEdge(ChapterCompletionStatus.LEFT);
                        }
                    } else if (center > owner.getContainerWidth()) {
                        // With width 400 and offset 300, center is 500, which exceeds 400, so the
                        // right action shows; offset 50 gives center 250, inside the width, so it
                        // snaps right.
                        this.owner.showActionAt(ChapterCompletionStatus.RIGHT);
                    } else {
                        this.owner.snapToEdge(ChapterCompletionStatus.RIGHT);
                    }
                }
                // Mode 0 returns Unit for every value, including true values and the case where
                // loading is false.
                return Unit.INSTANCE;
            default: {
                // Any mode other than 0 casts the value to PlayerErrorType, so a value of another
                // type throws here.
                PlayerErrorType errorType = (PlayerErrorType) value;
                if (errorType == PlayerErrorType.VIDEO_RENDER_ERROR) {
                    // Gesture state is cleared before the callback runs; other error types leave
                    // both untouched.
                    owner.getGestureState().setValue(null);
                    owner.getCallback().invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
