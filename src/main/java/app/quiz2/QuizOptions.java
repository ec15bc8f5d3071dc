/*
 * Keeps a list of options built from the varargs, which is empty when none are passed, plus a
 * selection that starts as Kotlin's read-only EmptyList.
 */
package app.quiz2;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import java.util.List;

import options.OptionItem;

public final class QuizOptions {

    public final List options;

    /**
     * EmptyList cannot grow, so a new list must be assigned here rather than items added to it.
     */
    public List selected;

    public QuizOptions(OptionItem... options) {
        this.options = ArraysKt.toList(options);
        this.selected = EmptyList.INSTANCE;
    }
}
