package annotation;

/** Told that the user took the toolbar's action. */
public interface ActionListener {
    void onAction();
}
