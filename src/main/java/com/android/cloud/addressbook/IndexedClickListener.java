package com.android.cloud.addressbook;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.cloud.baselibrary.utils.scan.ScanActivity;
import com.jalrovik.uisdk.share.imageselector.ContentImageParams;
import com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity;
import com.jalrovik.uisdk.share.imageselector.ImageParams;
import com.jalrovik.uisdk.share.imageselector.MultipleImageChooserForShareImgActivity;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * One click listener for several screens; the index picks the action and the type of target.
 * 11: the work-top page's scan icon opens the scanner; its result comes back as request 1000.
 * 15: an alert dialog's default OK button closes it; 16: the stop-record dialog's close icon too. 17: the share menu's confirmation stops the
 * whiteboard (code 31, flag false).
 * 18: the image viewer's share sends the images still chosen to the call screen.
 * 19: the image chooser's preview opens the viewer on the selected images.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 11: {
                Fragment fragment = (Fragment) target;
                fragment.startActivityForResult(new Intent(fragment.getContext(), ScanActivity.class), 1000);
                return;
            }
            case 15:
                // The alert dialog's own OK button, shown when no button was set.
                ((app.dialog.AlertDialogBuilder) target).dialog.dismiss();
                return;
            case 16:
                // The stop-record dialog's close icon.
                ((app.dialog.StopRecordDialogFragment) target).dismissAllowingStateLoss();
                return;
            case 17: {
                // The share menu's "stop the whiteboard" confirmation.
                android.os.Bundle extras = new android.os.Bundle();
                extras.putBoolean("key_call_whiteboard_flag", false);
                ((com.jalrovik.uisdk.XyCallActivity) ((app.call.menu.CallMenuDialog) target).listener).E(31, extras);
                return;
            }
            case 18: {
                ContentImageViewerActivity viewer = (ContentImageViewerActivity) target;
                ArrayList<ImageParams> chosen = new ArrayList<>();
                for (Object image : viewer.images) {
                    if (((ContentImageParams) image).selected) {
                        chosen.add(((ContentImageParams) image).imageParams);
                    }
                }
                if (chosen.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(viewer, com.jalrovik.uisdk.XyCallActivity.class);
                intent.putParcelableArrayListExtra("ContentSendImages.DATA", chosen);
                intent.putExtra("ContentSendImages.INDEX", 0);
                viewer.startActivity(intent);
                viewer.finish();
                return;
            }
            case 19: {
                MultipleImageChooserForShareImgActivity activity = (MultipleImageChooserForShareImgActivity) target;
                // Like send, an empty selection does nothing.
                TreeSet<Integer> selected = activity.adapter.selected;
                if (selected.isEmpty()) {
                    return;
                }
                int[] indexes = new int[selected.size()];
                int i = 0;
                for (Integer id : selected) {
                    indexes[i++] = id;
                }
                ArrayList<ContentImageParams> images = activity.queryImages(indexes);
                Intent intent = new Intent();
                intent.setClassName(activity, "com.jalrovik.uisdk.share.imageselector.ContentImageViewerActivity");
                intent.putExtra("ImageViewerActivity.DATA", images);
                intent.putExtra("ImageViewerActivity.INDEX", 0);
                intent.putExtra("ImageViewerActivity.TYPE", 0);
                activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
