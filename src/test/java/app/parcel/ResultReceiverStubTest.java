/*
 * Checks the binder side of ResultReceiverStub. It returns itself for its interface descriptor,
 * answers the interface transaction with that descriptor, and reads a whole result sent as a code
 * followed by a flagged Bundle.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverStubTest {
    private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    @Test
    public void answersItsInterfaceAndReadsASentResult() throws Exception {
        ResultReceiverStub stub = new ResultReceiverStub(new ResultReceiver(null));
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));

        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION writes the descriptor into the reply, which is read back after
        // rewinding.
        assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // The data layout is the interface token, the result code 7, then 1 marking that a Bundle
        // follows, then the Bundle itself.
        data.writeInt(7);
        data.writeInt(1);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        assertTrue(stub.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, 0));
        // The read position ends exactly at the data size, so the stub consumed every field that
        // was written.
        assertEquals(data.dataSize(), data.dataPosition());
    }
}
