/*
 * Builds count VisibilityHolder checkpoints and sets each one's first visibility flag from
 * reachedCount during construction, so indexes below it are shown and the rest hidden. With count
 * 4 and reachedCount 2, checkpoints 0 and 1 show while 2 and 3 hide. Nothing here updates the
 * flags when reachedCount changes later.
 */
package app.ui.compose2;

import app.anim.VisibilityHolder;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.MutableState;

public final class CheckpointList {
   public final MutableState reachedCount;
   public final ArrayList checkpoints;

   /**
    * A count of zero or less leaves the list empty.
    */
   public CheckpointList(int count, MutableState reachedCount) {
      this.reachedCount = reachedCount;
      this.checkpoints = new ArrayList();

      for(int i = 0; i < count; ++i) {
         this.checkpoints.add(new VisibilityHolder());
      }

      // The count parameter is reused here as the running index, so its original value is no
      // longer available.
      count = 0;
      Iterator iterator = this.checkpoints.iterator();

      while(iterator.hasNext()) {
         int index = count++;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         VisibilityHolder checkpoint = (VisibilityHolder)iterator.next();
         // Checkpoints below the reached count are visible, the rest hidden.
         if (index < ((Number)this.reachedCount.getValue()).intValue()) {
            checkpoint.getVisible1().setValue(true);
         } else {
            checkpoint.getVisible1().setValue(false);
         }
      }

   }
}
