package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableBoolean: a boolean value holder.
 */
public class ObservableBoolean {

    private final boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }
}
