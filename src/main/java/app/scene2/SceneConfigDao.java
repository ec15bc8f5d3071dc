package app.scene2;

import android.os.CancellationSignal;

import com.google.android.gms.internal.measurement.l1_2;

import app.tasks.BackgroundTask;

import app.practice.ImageResource;

import storage.LifecycleHelper;

public final class SceneConfigDao {
   public final SceneConfigDatabase db;

   public SceneConfigDao(SceneConfigDatabase db) {
      this.db = db;
   }

   public final Object getBySceneId(int sceneId, suspending.ContinuationImpl continuation) {
      SceneConfigDatabase db = this.db;
      // The query has one placeholder, so the next line binds sceneId at position 1.
      ImageResource query = ImageResource.create(1, "select * from sceneconfigentity where sceneId = ?");
      CancellationSignal signal = l1_2.g(query, 1, sceneId);
      BackgroundTask task = new BackgroundTask(db, 20, query);
      // Runs the task against the database together with the cancellation signal from the binding
      // step.
      return LifecycleHelper.execute(db.db, signal, task, continuation);
   }
}
