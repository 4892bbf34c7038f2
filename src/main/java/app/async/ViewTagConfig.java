package app.async;

/**
 * The view-tag ids UiTaskRunnable mode 0 works with: the tag stamped with the start time and the
 * tag then cleared; -1 skips that step.
 */
public class ViewTagConfig {
    public int startTimeTagId;
    public int clearTagId;
}
