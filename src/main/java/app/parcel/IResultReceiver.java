package app.parcel;

import android.os.IInterface;

/**
 * The binder interface ResultReceiverStub answers for ("android.support.v4.os.IResultReceiver").
 */
public interface IResultReceiver extends IInterface {
}
