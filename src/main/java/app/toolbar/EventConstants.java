/*
 * Holds one shared ComposableLambdaImpl, created untracked, that wraps GameContentLambda.CONTENT
 * under a fixed key.
 */
package app.toolbar;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EventConstants {
   public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-638737347, false, GameContentLambda.CONTENT);
}
