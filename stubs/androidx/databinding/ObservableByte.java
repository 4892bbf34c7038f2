package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableByte: a byte value holder.
 */
public class ObservableByte {

    private final byte value;

    public ObservableByte(byte value) {
        this.value = value;
    }
}
