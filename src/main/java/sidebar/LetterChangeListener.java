package sidebar;

/**
 * Listener that a SideBar is given for its letter jumps (the address book's SideBarLetterListener).
 */
public interface LetterChangeListener {
}
