/*
 * Exposes a single shared DefaultInstance, created when the class is first initialized.
 */
package app.analytics3;

public final class DefaultInstance extends SingletonBase {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
