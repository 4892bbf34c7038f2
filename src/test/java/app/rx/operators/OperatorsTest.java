/*
 * Subscribes TestObservers to the package's RxJava operators: the empty and single-value sources,
 * ObservableFromSource built from a number and a source object, FusedMapFilterObserver, a
 * count-based buffer, and a delay run on a TestScheduler. Each test checks the exact values and
 * terminal event emitted.
 */
package app.rx.operators;

import static org.junit.Assert.assertEquals;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import util.function.ObjectFunction;
import util.function.ObjectPredicate;

public class OperatorsTest {

    @Test
    public void emptyAndJust() {
        EmptyObservable.INSTANCE.test().assertResult();
        new ScalarObservable("a").test().assertResult("a");
        // call returns the single value directly, without any subscription.
        assertEquals("a", new ScalarObservable("a").call());
    }

    @Test
    public void fromSourceKinds() {
        // With 0, the Callable returns an IOException rather than throwing it, and that exception
        // is still emitted as the error. With 1 the source is an array, with 2 an Iterable, and
        // with 3 another Observable.
        new ObservableFromSource(0, (Callable<Object>) () -> new IOException("x")).test().assertFailure(IOException.class);
        new ObservableFromSource(1, new Object[] {"a", "b"}).test().assertResult("a", "b");
        new ObservableFromSource(2, Arrays.asList("a", "b")).test().assertResult("a", "b");
        // An empty list completes at once with no items.
        new ObservableFromSource(2, Collections.emptyList()).test().assertResult();
        new ObservableFromSource(3, new ScalarObservable("a")).test().assertResult("a");
    }

    @Test
    public void nullArrayElementFailsAfterEarlierItems() {
        // Items before the null are delivered, then the error names index 1 and stops the stream,
        // so "b" never arrives.
        new ObservableFromSource(1, new Object[] {"a", null, "b"}).test()
                .assertValues("a")
                .assertError(NullPointerException.class)
                .assertErrorMessage("The element at index 1 is null");
    }

    /**
     * Wraps an array source in FusedMapFilterObserver at each subscription. With 0 the function is
     * used as a predicate to filter, and with 1 as a mapper.
     */
    private static Observable<Object> mapFilter(Object[] items, Object function, int kind) {
        return new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                new ObservableFromSource(1, items).subscribe(new FusedMapFilterObserver(observer, function, kind));
            }
        };
    }

    @Test
    public void filterAndFusedMap() {
        mapFilter(new Object[] {1, 2, 3, 4}, (ObjectPredicate) v -> (Integer) v % 2 == 0, 0)
                .test().assertResult(2, 4);
        // concatMap asks its source for fusion, so the mapper runs inside poll.
        mapFilter(new Object[] {1, 2}, (ObjectFunction) v -> "n" + v, 1)
                .concatMap(Observable::just).test().assertResult("n1", "n2");
        // A mapper that returns null ends the stream with NullPointerException.
        mapFilter(new Object[] {1, 2}, (ObjectFunction) v -> null, 1).test()
                .assertFailure(NullPointerException.class);
    }

    @Test
    public void bufferOfThree() {
        TestObserver<Object> to = new TestObserver<>();
        // Items are grouped three at a time into lists from the supplier, and the partial last
        // group holding only "d" is emitted at completion.
        ObservableBuffer buffer = new ObservableBuffer(to, 3, ArrayList::new);
        buffer.createBuffer();
        new ObservableFromSource(1, new Object[] {"a", "b", "c", "d"}).subscribe(buffer);
        to.assertResult(Arrays.asList("a", "b", "c"), Arrays.asList("d"));
    }

    @Test
    public void delayHoldsItemsButNotErrors() {
        TestScheduler scheduler = new TestScheduler();
        TestObserver<Object> to = new ObservableDelay(new ScalarObservable("a"), 1, TimeUnit.SECONDS, scheduler).test();
        // triggerActions runs only what is due at time 0, so the item is still held; advancing one
        // second releases it.
        scheduler.triggerActions();
        to.assertEmpty();
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        to.assertResult("a");

        TestObserver<Object> failed = new ObservableDelay(new ObservableFromSource(0, (Callable<Object>) () -> new IOException()),
                1, TimeUnit.SECONDS, scheduler).test();
        // The error arrives after triggerActions alone, before any time passes, so errors are not
        // held back by the delay.
        scheduler.triggerActions();
        failed.assertFailure(IOException.class);
    }
}
