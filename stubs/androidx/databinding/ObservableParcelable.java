package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableParcelable: a android.os.Parcelable value holder.
 */
public class ObservableParcelable {

    private final android.os.Parcelable value;

    public ObservableParcelable(android.os.Parcelable value) {
        this.value = value;
    }
}
