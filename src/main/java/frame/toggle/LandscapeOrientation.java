/*
 * Single shared instance of an Orientation subclass with no members of its own.
 */
package frame.toggle;

public final class LandscapeOrientation extends Orientation {
   public static final LandscapeOrientation INSTANCE = new LandscapeOrientation();
}
