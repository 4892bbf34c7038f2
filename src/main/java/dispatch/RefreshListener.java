package dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.cloud.addressbook.xfdj.AddressBookXFDJFragment;
import com.valvirex.sdk.otf.CallbackHandler;

/**
 * Pull to refresh of the address book page (kind 22, target its AddressBookXFDJFragment): hands
 * on to the shared refresh of the page that hosts it.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public RefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        new CallbackHandler(kind, AddressBookXFDJFragment.host).onRefresh();
    }
}
