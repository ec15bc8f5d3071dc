/*
 * Single shared instance of an Orientation subclass with no members of its own.
 */
package frame.toggle;

public final class PortraitOrientation extends Orientation {
   public static final PortraitOrientation INSTANCE = new PortraitOrientation();
}
