/*
 * Acts as a Binder endpoint for a ResultReceiver under the IResultReceiver descriptor. The
 * constructor registers itself as the local interface, and onTransact hands every call to
 * handleTransaction. That method answers descriptor queries, passes unknown codes to Binder, and
 * for the first call code reads a result code and an optional Bundle from the parcel.
 */
package app.parcel;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_CODE = 0;

    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Registering the descriptor lets an in-process queryLocalInterface for that name return
        // this object directly.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * The reads must follow the sender's write order: interface token, int result code, int
     * presence flag, then a Bundle only when the flag is nonzero. enforceInterface throws
     * SecurityException when the token names a different interface.
     */
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        data.enforceInterface("android.support.v4.os.IResultReceiver");
        data.readInt();
        int hasBundle = data.readInt();
        Bundle bundle = null;
        // A zero flag means no Bundle follows, so bundle stays null and nothing more is read.
        if (hasBundle != 0) {
            bundle = Bundle.CREATOR.createFromParcel(data);
        }
        // The result is read but not delivered.
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
