package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableFloat: a float value holder.
 */
public class ObservableFloat {

    private final float value;

    public ObservableFloat(float value) {
        this.value = value;
    }
}
