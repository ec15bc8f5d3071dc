/*
 * A BaseViewModel holding a single DefaultDialogueFrame and a no-argument callback, both set at
 * construction.
 */
package dialogue5;

import app.typefast.BaseViewModel;

import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame;

import kotlin.jvm.functions.Function0;

public final class DialogueFrameHolder extends BaseViewModel {
   public final Function0 callback;
   public final DefaultDialogueFrame frame;

   public DialogueFrameHolder(DefaultDialogueFrame frame, Function0 callback) {
      this.frame = frame;
      this.callback = callback;
   }
}
