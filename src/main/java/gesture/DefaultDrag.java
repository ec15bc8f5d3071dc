/*
 * The one shared DefaultDrag event, a field-less ItemClickEvent made at class load.
 */
package gesture;

public final class DefaultDrag extends ItemClickEvent {
   public static final DefaultDrag instance;

   static {
      instance = new DefaultDrag();
   }
}
