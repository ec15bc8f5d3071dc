/*
 * Two shared instances, DARK and LIGHT, of a WordRepository subclass with no members of its own.
 */
package app.drararo;

public final class ThemeVariant extends WordRepository {
   public static final ThemeVariant DARK = new ThemeVariant();
   public static final ThemeVariant LIGHT = new ThemeVariant();
}
