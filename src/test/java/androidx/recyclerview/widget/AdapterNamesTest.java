package androidx.recyclerview.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterNamesTest {

    static final class Names extends j0_2 {
        final List<String> items = new ArrayList<>(Arrays.asList("张三", "李四"));

        @Override
        public int a() {
            return items.size();
        }

        @Override
        public void f(j1_2 holder, int position) {
            ((TextView) holder.a).setText(items.get(position));
        }

        @Override
        public j1_2 g(RecyclerView parent, int viewType) {
            return new j1_2(new TextView(parent.getContext()));
        }
    }

    @Test
    public void listShowsBoundRowsAndFollowsDataChanges() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Names adapter = new Names();
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getChildCount());
        assertEquals("李四", ((TextView) list.getChildAt(1)).getText().toString());
        adapter.items.add("王五");
        adapter.d();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        assertEquals(2, ((j1_2) list.getChildViewHolder(list.getChildAt(2))).c());
    }
}
