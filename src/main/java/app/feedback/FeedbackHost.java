package app.feedback;

/** The screen that owns the feedback image list (FeedbackFragment), handed to its adapter. */
public interface FeedbackHost {
}
