/*
 * Contract for any destination that can report its navigation route as a string.
 */
package app.navigation2;

public interface RouteProvider {

	String getRoute();
}
