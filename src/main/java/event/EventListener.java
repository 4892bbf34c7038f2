package event;

/** A listener of the in-call events; it declares no members of its own. */
public interface EventListener {
}
