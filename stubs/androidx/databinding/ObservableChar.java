package androidx.databinding;

/**
 * Stands in for the data binding runtime's ObservableChar: a char value holder.
 */
public class ObservableChar {

    private final char value;

    public ObservableChar(char value) {
        this.value = value;
    }
}
