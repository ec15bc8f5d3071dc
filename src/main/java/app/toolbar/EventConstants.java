package app.toolbar;

import app.ui.game.GameContentLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EventConstants {
   /**
    * Created once at class load and shared by every use.
    */
   public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(GameContentLambda.CONTENT, false, -638737347);
}
