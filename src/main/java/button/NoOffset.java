/*
 * One shared LayoutConfig instance that, unlike OffsetResult, declares no fields.
 */
package button;

public final class NoOffset extends LayoutConfig {
   public static final NoOffset INSTANCE = new NoOffset();
}
