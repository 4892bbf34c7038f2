/*
 * Drives AddressInfoActivity under Robolectric against the ServerRule test server: the department
 * rows, the paged user list with letter rows mixed in, the tabs that walk back up the department
 * path, and the name search. Each test first calls open, which signs in, builds the activity and
 * passes await a condition on the list's adapter, userList and the department rows. Later steps
 * read the binding's views and userList directly. userList holds the letter rows as entries too,
 * so every size checked here counts them.
 */
package com.android.cloud.addressbook;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.android.cloud.baselibrary.utils.listviewfoot.FooterListView;
import com.android.cloud.basemodel.users.UserInfo;
import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressInfoActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private AddressInfoActivity screen;

    private void open() {
        server.signIn("zhangsan");
        screen = Robolectric.buildActivity(AddressInfoActivity.class).setup().get();
        await();
    }

    private void await() {
        // The condition needs an adapter on the list, at least one entry in userList and at least
        // one department row, so both the first page and the department rows have come in.
        ServerRule.await(() -> list().getAdapter() != null && !screen.userList.isEmpty() && parts().getChildCount() > 0);
    }

    private FooterListView list() {
        return (FooterListView) screen.binding.f;
    }

    private LinearLayout parts() {
        return (LinearLayout) screen.binding.e;
    }

    /** The user rows' names, letter rows included, as the list shows them. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Stops one short of getCount, which leaves the adapter's last item out of the names. Each
        // row's view is built fresh through getView, with no recycled view.
        for (int i = 0; i < list().getAdapter().getCount() - 1; i++) {
            names.add(((TextView) list().getAdapter().getView(i, null, list()).findViewById(R.id.txt_Name)).getText().toString());
        }
        return names;
    }

    private String partName(int index) {
        return ((TextView) parts().getChildAt(index).findViewById(R.id.TxtPartName)).getText().toString();
    }

    @Test
    public void aPartTappedOpensItsPartsAndUsersAndItsTabGoesBack() {
        open();
        assertEquals("办公室", partName(0));
        assertEquals("财务部", partName(1));
        parts().getChildAt(0).findViewById(R.id.RL_Part).performClick();
        // After the first department is tapped, userList holds 4 entries, two letter rows and two
        // users. The department rows now show that department's own children.
        ServerRule.await(() -> screen.userList.size() == 4 && "信息中心".equals(partName(0)));
        assertEquals(List.of("L", "李四", "Z", "张三"), rows());
        LinearLayout tabs = (LinearLayout) screen.binding.c;
        assertEquals("办公室", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(0).performClick();
        ServerRule.await(() -> screen.userList.size() > 4);
        assertEquals(1, tabs.getChildCount());
        assertEquals("0", screen.levelIds.get(0));
        assertEquals(1, screen.levelIds.size());
    }

    @Test
    public void usersComeTenAPageUnderTheirLettersAndTheFooterLoadsTheNext() {
        open();
        // Ten users under six letter rows make the 16 entries of the first page, and the footer
        // then offers the next page.
        assertEquals(List.of("C", "陈晨", "陈静", "L", "李四", "刘洋", "S", "孙丽", "W", "王芳", "吴磊", "Y", "杨帆", "Z", "张三", "赵敏"), rows());
        assertEquals("--点击加载更多--", list().footer.getText().toString());
        list().footer.performClick();
        // The next page adds one user whose letter row is already there. userList goes from 16 to
        // 17, and the new name lands at index 16 with no new letter row.
        ServerRule.await(() -> screen.userList.size() == 17);
        assertEquals("周杰", rows().get(16));
        list().layout(0, 0, 480, 800); // the list is told of the new page
        assertEquals("--我是有底线的--", list().footer.getText().toString());
    }

    /** A finger's tap on the list's row at position. */
    private void tap(int position) {
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible position.
        View row = list().getChildAt(position - list().getFirstVisiblePosition());
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list acts on the tap through messages posted to the main looper, so the looper is
        // run before any started activity is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void enterSearchesTheOpenPartByNameAndAUserRowOpensTheUserALetterRowNoOne() {
        open();
        EditText search = (EditText) ((b0_2) screen.binding.h).b_3;
        search.setText("陈");
        shadowOf(screen).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The search leaves one letter row and two users, 3 entries in all, so the first user sits
        // at index 1.
        ServerRule.await(() -> screen.userList.size() == 3);
        assertEquals(List.of("C", "陈晨", "陈静"), rows());
        assertEquals("504", ((UserInfo) screen.userList.get(1)).getId().toString());

        tap(0); // the letter row C
        // A letter row starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        tap(1);
        Intent opened = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UserInfoPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("504", opened.getStringExtra("userId"));
    }
}
