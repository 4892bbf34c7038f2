package androidx.appcompat.widget;

import app.ui3.ConfAnswerJsBridge;
import app.ui3.FeedbackFragment;

/**
 * UI-thread task shared by several pages; {@link #kind} picks the branch, {@link #target} is the
 * object it was built for.
 */
public final class w2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public w2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // 答题页脚本要求关闭：收起答题卡
                ((ConfAnswerJsBridge) target).answerView.setContentVisible(false, false);
                break;
            case 8: {
                // 反馈页选完截图：刷新截图列表和张数
                FeedbackFragment fragment = (FeedbackFragment) target;
                fragment.screenShotAdapter.notifyDataSetChanged();
                fragment.screenShotCountText.setText(String.valueOf(fragment.selectedPaths.size()));
                break;
            }
            default:
                break;
        }
    }
}
