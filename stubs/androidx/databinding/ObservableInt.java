package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableInt: a int value holder.
 */
public class ObservableInt {

    private final int value;

    public ObservableInt(int value) {
        this.value = value;
    }
}
