package adapter;

/**
 * Who a MenuAdapter hands its item clicks to (its listener); the call menu dialog is the one.
 */
public interface MenuActionCallback {
}
