package app.call.ui;

/** The call screen as its presenters hold it: the consumers cast it back to XyCallActivity. */
public interface ActivityHandle {
}
