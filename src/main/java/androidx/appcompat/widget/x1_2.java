/*
 * Handles clicks by the kind fixed at construction. Depending on the kind, it opens contact search
 * or the camera from the clicked view's context, raises the settings page's feedback flag, goes
 * back, or adds or deletes feedback screenshots. Each branch casts target to the type its kind
 * expects, and an unknown kind does nothing.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.call.ui.CallSettingsFragment;
import app.obdefen.ObdeFenAdapter;
import app.ui3.FeedbackFragment;

import com.android.cloud.addressbook.xfdj.AddressSearchXFDJActivity;
import com.android.yq.cloudtf.R;
import com.valvirex.sdk.otf.CallbackHandler;

import java.io.File;

import okio.w_2;

/**
 * Click listener shared by several pages; {@link #kind} picks the branch, {@link #target} is the
 * page or adapter it was built for.
 */
public final class x1_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public x1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                // 通讯录页标题栏的搜索图标：打开联系人搜索页
                Context context = v.getContext();
                context.startActivity(new Intent(context, AddressSearchXFDJActivity.class));
                break;
            case 9:
                // 会中设置页的“意见反馈”行：打开反馈页
                ((CallSettingsFragment) target).viewModel.showFeedback.setValue(Boolean.TRUE);
                break;
            case 11:
            case 12:
                // 图片查看页、图片选择页标题栏的返回键
                ((Activity) target).onBackPressed();
                break;
            case 13: {
                // 反馈页截图列表：加号先要存储权限再去选图，叉号删掉这张截图（连同文件）
                ObdeFenAdapter adapter = (ObdeFenAdapter) target;
                FeedbackFragment fragment = (FeedbackFragment) adapter.host;
                // Both icons of a screenshot row share this listener, so the view id picks the
                // action; any other id does nothing.
                if (v.getId() == R.id.iv_feedback_add) {
                    w_2.requestStorage((AppCompatActivity) fragment.getActivity(), new CallbackHandler(13, fragment));
                } else if (v.getId() == R.id.iv_feedback_delete) {
                    // The tag holds the row position as an Integer. Unboxing it to int makes
                    // remove use the index overload rather than remove(Object), and the file at
                    // the removed path is then deleted.
                    new File((String) adapter.items.remove((int) (Integer) v.getTag())).delete();
                    adapter.notifyDataSetChanged();
                    // The count follows the list after the removal, so three screenshots become
                    // "2".
                    fragment.screenShotCountText.setText(String.valueOf(adapter.items.size()));
                }
                break;
            }
            case 15:
                // 图片选择列表的拍照格：有相机应用时打开相机
                Context pickerContext = v.getContext();
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity is null when no app accepts the capture intent, so startActivity
                // is skipped rather than throwing ActivityNotFoundException.
                if (capture.resolveActivity(pickerContext.getPackageManager()) != null) {
                    pickerContext.startActivity(capture);
                }
                break;
            default:
                break;
        }
    }
}
