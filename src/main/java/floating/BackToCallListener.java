package floating;

/**
 * Told when the user asks to go back to the running call.
 */
public interface BackToCallListener {
    void backToCall(int i);
}
