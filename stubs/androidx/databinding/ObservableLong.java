package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableLong: a long value holder.
 */
public class ObservableLong {

    private final long value;

    public ObservableLong(long value) {
        this.value = value;
    }
}
