/*
 * Suspendable block that writes an input stream to a file under the app's files directory. It
 * returns a success result carrying the directory name, or an error result if any step throws.
 * create copies the captured arguments into a new instance for each run, and invoke starts it at
 * once, since the body never suspends.
 */
package app.files;

import app.result.InternalFileSaveError;
import app.result.RemoteErrorResult;
import app.result.RemoteSuccessResult;
import app.system.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppEnvironment holder;
    public final String directory;

    public final String baseName;
    public final String extension;
    public final InputStream stream;

    public FileSaver(AppEnvironment holder, String directory, String baseName, String extension, InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.directory = directory;
        this.baseName = baseName;
        this.extension = extension;
        this.stream = inputStream;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileSaver(this.holder, this.directory, this.baseName, this.extension, this.stream, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance bound to the given continuation and runs it at once with Unit, the
        // value used for a fresh start.
        return ((FileSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the stream into <filesDir>/<directory>/<baseName><extension>.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        String path = this.directory;

        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(result);
        try {
            File dir = new File(this.holder.context.getFilesDir(), path);
            // The return value is ignored: an existing directory is fine, and a failed creation
            // makes the FileOutputStream below throw, which leads to the error result.
            dir.mkdirs();
            File myFile = new File(dir, this.baseName + this.extension);
            // Opening without append truncates any existing file of that name. The try closes only
            // the output stream, so the input stream stays open for the caller.
            try (FileOutputStream outputStream = new FileOutputStream(myFile)) {
                byte[] buffer = new byte[1024];
                int read;

                // read returns -1 at end of stream, and only the bytes read in each pass are
                // written, so a short last chunk is not padded.
                while ((read = stream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            }
            // The success value is the directory name passed in, not the full path of the written
            // file.
            return new RemoteSuccessResult(path);
        } catch (Exception err) {
            // Some exceptions carry a null message, so a fixed text keeps the error description
            // non-null.
            String message = (err.getMessage() != null) ? err.getMessage() : "internal file save error";
            return new RemoteErrorResult(new InternalFileSaveError(message));
        }
    }
}
