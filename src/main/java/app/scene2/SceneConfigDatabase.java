/*
 * Wraps a RoomDatabase and creates one DatabaseCallback from itself, that database and 14.
 */
package app.scene2;

import androidx.room.RoomDatabase;
import app.shared.DatabaseCallback;

public final class SceneConfigDatabase {
   public final RoomDatabase db;
   public final DatabaseCallback sceneConfigDao;

   public SceneConfigDatabase(RoomDatabase db) {
      this.db = db;
      this.sceneConfigDao = new DatabaseCallback(this, db, 14);
   }
}
