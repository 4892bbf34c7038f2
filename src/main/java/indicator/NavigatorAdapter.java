package indicator;

/**
 * Base of the pager indicators' adapters; it declares no members of its own (a subclass keeps what
 * its page's tabs need to turn the pager).
 */
public abstract class NavigatorAdapter {
}
