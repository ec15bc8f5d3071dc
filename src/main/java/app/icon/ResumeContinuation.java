/*
 * Keeps the suspended state of FileDownloader.downloadFile: four saved strings, the delivered
 * result, a label and a saved downloader. On resumption, invokeSuspend stores the result, marks
 * the label and calls downloadFile again with null for its four other arguments and this object as
 * the continuation.
 */
package app.icon;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public String firstSavedString;
   public String secondSavedString;
   public String thirdSavedString;
   public String fourthSavedString;
   public Object result;
   public int label;
   public FileDownloader savedDownloader;
   public final FileDownloader this$0;

   public ResumeContinuation(FileDownloader downloader, Continuation completion) {
      super(completion);
      this.this$0 = downloader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as a resumption of the suspended function
      this.label |= Integer.MIN_VALUE;
      return this.this$0.downloadFile(null, null, null, null, this);
   }
}
