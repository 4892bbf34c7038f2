package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableShort: a short value holder.
 */
public class ObservableShort {

    private final short value;

    public ObservableShort(short value) {
        this.value = value;
    }
}
