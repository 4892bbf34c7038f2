/*
 * Covers the usual contacts book, the search screen, the contact page and the own department's
 * list against the ServerRule server. Lists are read through rows, which binds a new view holder
 * for each adapter position, so a list is read whole whether or not the RecyclerView has laid it
 * out. A contact page learns where it was opened from through the userType extra: 0 from search, 1
 * from the usual contacts and 2 from the department list. Friends change either directly on the
 * server's stored user or through the contact page, and the book shows a change only when it loads
 * again.
 */
package com.android.cloud.addressbook.xfdj;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.xfdj.view.SideBar;
import com.android.yq.cloudtf.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressBookXFDJActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /** Each row's letter header (if shown) and name. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh holder of view type 0 is created and bound for each position, so the read
            // does not depend on which rows are on screen.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            TextView letter = holder.itemView.findViewById(R.id.tv_letter);
            // The letter header lives inside each contact's row and is added before the name only
            // when it is visible, so adapter positions count contacts alone.
            if (letter.getVisibility() == android.view.View.VISIBLE) rows.add(letter.getText().toString());
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return rows;
    }

    private static void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        // The holder is not attached to the list; the click lands on the view the adapter bound
        // for that position.
        holder.itemView.findViewById(R.id.LL_UserInfo).performClick();
    }

    private AddressBookXFDJActivity openBook() {
        AddressBookXFDJActivity book = Robolectric.buildActivity(AddressBookXFDJActivity.class).setup().get();
        // The book is returned only once its adapter field is set.
        ServerRule.await(() -> book.adapter != null);
        return book;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void usualContactsStandUnderTheirLettersAndTheSideBarJumpsToOne() {
        server.signIn("zhangsan");
        JsonArray friends = server.server.user("zhangsan").getAsJsonArray("friends");
        // Adds nine ids, 504 to 512, to the friends the server keeps for the signed-in user before
        // the book loads. With the one friend already there, the book lists ten contacts under six
        // letters.
        for (int id = 504; id <= 512; id++) friends.add(String.valueOf(id));
        AddressBookXFDJActivity book = openBook();
        RecyclerView list = book.binding.recyclerView;
        assertEquals(List.of("C", "陈晨", "陈静", "L", "李四", "刘洋", "S", "孙丽", "W", "王芳", "吴磊", "Y", "杨帆", "Z", "赵敏", "周杰"), rows(list));

        SideBar sideBar = book.findViewById(R.id.sidebar);
        // A touch on the sidebar's last pixel row picks its bottom letter, Z.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() - 1, 0));
        // Contacts are counted without letter headers, so the first Z contact is the ninth, at
        // position 8.
        ServerRule.await(() -> list.findViewHolderForAdapterPosition(8) != null); // 赵敏, the first Z
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertEquals("Z", ((TextView) book.findViewById(R.id.tv_letter_hint)).getText().toString());
    }

    @Test
    public void aContactFoundIsAddedAsAFriendAndShowsOnTheNextLoad() {
        server.signIn("zhangsan");
        AddressSearchXFDJActivity search = open(AddressSearchXFDJActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("陈晨");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.await(() -> search.list.getAdapter() != null);
        tapRow(search.list, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        // A contact opened from search carries userType 0.
        assertEquals(0, opened.getIntExtra("userType", -1));
        AddressUserInfoXfdjActivity contact = open(AddressUserInfoXfdjActivity.class, opened);
        assertEquals("陈晨", ((TextView) contact.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("信息中心", ((TextView) contact.findViewById(R.id.tv_org)).getText().toString());

        contact.findViewById(R.id.tv_add_friend).performClick();
        ServerRule.await(() -> contact.isFriend);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new friend joins the one already there, and a freshly opened book loads both.
        assertEquals(List.of("C", "陈晨", "L", "李四"), rows(openBook().binding.recyclerView));
    }

    @Test
    public void aUsualContactIsDialedMailedAndDeletedAndTheListLoadsAgain() {
        server.signIn("zhangsan");
        AddressBookXFDJActivity book = openBook();
        tapRow(book.binding.recyclerView, 0);
        // Rows of the book are opened for a result, so the book can load again when the contact
        // page closes.
        Intent opened = shadowOf(book).getNextStartedActivityForResult().intent;
        assertEquals(1, opened.getIntExtra("userType", -1));
        AddressUserInfoXfdjActivity contact = open(AddressUserInfoXfdjActivity.class, opened);
        contact.findViewById(R.id.tv_mobile).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // The contact page uses ACTION_DIAL, which opens the dialer and needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        contact.findViewById(R.id.tv_email).performClick();
        assertEquals("mailto:lisi@server.example", shadowOf(contact).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone with no dialer
        contact.findViewById(R.id.tv_mobile).performClick();
        assertEquals("There is no phone app installed.", ShadowToast.getTextOfLatestToast());

        contact.findViewById(R.id.tv_delete_friend).performClick();
        ServerRule.await(() -> !contact.isFriend);
        assertTrue(server.server.user("zhangsan").getAsJsonArray("friends").isEmpty());
        // Hands the contact page's result code back to the book by hand, as the system would when
        // the page closes. The book then loads its now empty list.
        shadowOf(book).receiveResult(opened, shadowOf(contact).getResultCode(), null);
        ServerRule.await(() -> book.adapter.getItemCount() == 0);
    }

    @Test
    public void theOwnDepartmentsContactsOpenTheirPages() {
        server.signIn("lisi");
        openBook().findViewById(R.id.tv_dept_contacts).performClick();
        AddressContactVoActivity colleagues = open(AddressContactVoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ServerRule.await(() -> colleagues.list.getAdapter() != null);
        // The department list shows names with no letter headers, so index 4 is the fifth name.
        assertEquals(List.of("陈晨", "刘洋", "吴磊", "杨帆", "张三", "周杰"), rows(colleagues.list));
        tapRow(colleagues.list, 4);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("userType", -1));
        AddressUserInfoXfdjActivity contact = open(AddressUserInfoXfdjActivity.class, opened);
        assertEquals("张三", ((TextView) contact.findViewById(R.id.tv_name)).getText().toString());
    }
}
