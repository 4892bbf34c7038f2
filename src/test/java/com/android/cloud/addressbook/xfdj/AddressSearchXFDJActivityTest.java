/*
 * Runs searches on AddressSearchXFDJActivity by mobile number and by name, and reads each result
 * in pinyin letter order through AddressBookXFDJActivityTest.rows.
 */
package com.android.cloud.addressbook.xfdj;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.yq.cloudtf.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.ServerRule;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddressSearchXFDJActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private AddressSearchXFDJActivity screen;

    private List<String> search(String value) {
        // Clearing the adapter first makes the wait below end on this search's adapter, not on the
        // one a previous search left.
        screen.list.setAdapter(null);
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(value);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerRule.await(() -> screen.list.getAdapter() != null);
        return AddressBookXFDJActivityTest.rows(screen.list);
    }

    @Test
    public void searchesTheUnitByMobileOrNameAndListsByPinyinLetter() {
        server.signIn("zhangsan");
        screen = Robolectric.buildActivity(AddressSearchXFDJActivity.class).setup().get();
        assertEquals(List.of("C", "陈晨", "陈静", "L", "刘洋", "S", "孙丽", "W", "王芳", "吴磊", "Y", "杨帆", "Z", "赵敏", "周杰"),
                search("1390005"));
        assertEquals(List.of("L", "李四"), search("13800000002"));
        assertEquals(List.of("W", "王芳"), search("王")); // 王五 works for another unit
        // A search with no match must still set an adapter, one that has no rows, or the wait in
        // search never ends.
        assertEquals(List.of(), search("无此人"));
    }
}
