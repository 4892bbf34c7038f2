package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableDouble: a double value holder.
 */
public class ObservableDouble {

    private final double value;

    public ObservableDouble(double value) {
        this.value = value;
    }
}
