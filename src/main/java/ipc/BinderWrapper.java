/*
 * IInterface adapter whose asBinder returns the IBinder given to the constructor, unchanged and
 * unchecked for null.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
