package app.call.menu;

/**
 * What the call menu and the floating mic bar hand their actions to. The in-call screen is the
 * one handler: the callers cast it to XyCallActivity and call its action method.
 */
public interface CallActionHandler {
}
