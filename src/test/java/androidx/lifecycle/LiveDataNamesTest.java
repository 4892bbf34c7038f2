package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataNamesTest {

    @Test
    public void setValueReachesObserverOnceStarted() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.CREATED);
        List<Object> seen = new ArrayList<>();
        w_2 data = new w_2();
        assertNull(data.d());
        data.e(owner, seen::add);
        data.j(Boolean.TRUE);
        // Not started yet: the value is held, not delivered.
        assertEquals(0, seen.size());
        // Once started, the held value arrives, then each new one.
        registry.setCurrentState(Lifecycle.State.STARTED);
        data.j(Boolean.FALSE);
        assertEquals(Boolean.FALSE, data.d());
        assertEquals(2, seen.size());
        assertEquals(Boolean.TRUE, seen.get(0));
        assertEquals(Boolean.FALSE, seen.get(1));
    }
}
