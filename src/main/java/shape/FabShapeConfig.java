package shape;

import app.ui2.ButtonPanel;

/**
 * The shape a ButtonPanel was built up to: its four corners, four corner sizes and four edges,
 * read back by the ButtonPanel constructor that takes one.
 */
public final class FabShapeConfig {
    public final Object root;
    public final Object container;
    public final Object primaryButton;
    public final Object secondaryButton;
    public final Object startAnimator;
    public final Object endAnimator;
    public final Object startLabel;
    public final Object endLabel;
    public final Object titleLabel;
    public final Object subtitleLabel;
    public final Object hintLabel;
    public final Object dialogState;

    public FabShapeConfig(ButtonPanel panel) {
        this.root = panel.root;
        this.container = panel.container;
        this.primaryButton = panel.primaryButton;
        this.secondaryButton = panel.secondaryButton;
        this.startAnimator = panel.startAnimator;
        this.endAnimator = panel.endAnimator;
        this.startLabel = panel.startLabel;
        this.endLabel = panel.endLabel;
        this.titleLabel = panel.titleLabel;
        this.subtitleLabel = panel.subtitleLabel;
        this.hintLabel = panel.hintLabel;
        this.dialogState = panel.dialogState;
    }
}
