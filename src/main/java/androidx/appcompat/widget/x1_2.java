package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.android.cloud.addressbook.xfdj.AddressSearchXFDJActivity;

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
            case 15:
                // 图片选择列表的拍照格：有相机应用时打开相机
                Context pickerContext = v.getContext();
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (capture.resolveActivity(pickerContext.getPackageManager()) != null) {
                    pickerContext.startActivity(capture);
                }
                break;
            default:
                break;
        }
    }
}
