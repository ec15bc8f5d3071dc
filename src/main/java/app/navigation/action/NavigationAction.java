/*
 * Common base type for navigation actions; it declares no members or state.
 */
package app.navigation.action;

public abstract class NavigationAction {
}
