package indicator;

/**
 * Base of the pager indicators' adapters: it keeps what a page's tab needs to turn the pager.
 */
public abstract class NavigatorAdapter {
}
