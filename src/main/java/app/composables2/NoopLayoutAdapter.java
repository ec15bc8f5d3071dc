/*
 * Provides one shared SceneContentRepositoryInterface subclass instance that adds no members of
 * its own.
 */
package app.composables2;

public final class NoopLayoutAdapter extends SceneContentRepositoryInterface {

   public static final NoopLayoutAdapter instance = new NoopLayoutAdapter();
}
