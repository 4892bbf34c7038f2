/*
 * Carries the texts that DoubleButtonDialogFragment.onViewCreated applies; a null field keeps the
 * layout's own text.
 */
package app.dialog;

/**
 * 弹窗配置参数
 *
 */
public final class DialogParams {
    public String title;
    public CharSequence content;
    public String primaryButtonText;
    public String secondButtonText;
    public String thirdButtonText;
}
