/*
 * Receives callbacks from one call page's video group and forwards them to the call activity,
 * reached by casting the host's listener to XyCallActivity. Kind 0 treats the host as a
 * VideoPageFactory and only forwards toolbar visibility, cell selection and cell clicks. Kind 1
 * treats it as a VideoFragment and also handles whiteboard clicks, content changes, annotation
 * start and stop, and outgoing line and whiteboard data to the SDK. Each activity call is skipped
 * when the host's listener is null, while SDK calls and overlay cleanup still run.
 */
package app.call.ui;

import android.log.L;
import android.view.View;

import com.valvirex.sdk.model.LineMessage;
import com.valvirex.sdk.otf.NemoSDK;
import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.view.SpeakerVideoGroup;
import com.jalrovik.uisdk.view.VideoCell;

public final class SpeakerVideoListener extends com.bumptech.glide.d_2 {
    public final int kind;
    public final AbstractCallFragment host;

    public SpeakerVideoListener(AbstractCallFragment host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void j(boolean show) {
        switch (kind) {
            case 0 -> {
                VideoCellGroupClickListener activityRef = ((VideoPageFactory) host).listener;
                if (null != activityRef)
                    ((XyCallActivity)activityRef).callMenuViewModel.C.setValue(show);
            }
            default -> {
                VideoCellGroupClickListener activityRef = ((VideoFragment) host).listener;
                if (null != activityRef)
                    ((XyCallActivity)activityRef).callMenuViewModel.C.setValue(show);
            }
        }
    }

    @Override
    public boolean g() {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> {
                L.i("wang whiteboard click");
                VideoCellGroupClickListener activityRef = ((VideoFragment) host).listener;
                if (null != activityRef)
                    ((XyCallActivity)activityRef).updateToolbarVisibility();
                return true;
            }
        }
        return false;
    }

    @Override
    public void k(long lastPid, long nowPid) {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> {
                L.i("SpeakerVideoFragment", "onContentChanged, lastPid : " + lastPid + ", nowPid : " + nowPid);
                VideoFragment video = (VideoFragment) host;
                VideoCellGroupClickListener activityRef = video.listener;
                if (null != activityRef) {
                    XyCallActivity activity = ((XyCallActivity)activityRef);
                    activity.callMenuViewModel.r.setValue(false);
                    if (activity.C0.getVisibility() == View.VISIBLE) activity.C0.setMarkbarVisiable(View.GONE);
                    else {
                        // Page 0 is cast to VideoFragment, so a different page type there throws
                        // ClassCastException.
                        VideoFragment fragment = (VideoFragment) activity.videoPagerAdapter.pages.get(0);
                        if (null != fragment.speakerGroup)
                            fragment.speakerGroup.setShowingAnnotation(false);
                    }
                }
                // This sits outside the listener check, so this page's whiteboard and draw
                // overlays are cleared, reset and hidden on every content change, with drawing
                // disabled.
                if (null != video.speakerGroup) {
                    video.speakerGroup.setShowingAnnotation(false);
                    video.speakerGroup.whiteboardView.clear();
                    video.speakerGroup.whiteboardView.resetState();
                    video.speakerGroup.whiteboardView.setVisibility(View.GONE);
                    video.speakerGroup.drawView.setEnableDraw(false);
                    video.speakerGroup.drawView.clear();
                    video.speakerGroup.drawView.setVisibility(View.GONE);
                }
            }
            default -> {}
        }
    }

    /**
     * Showing starts annotation through the SDK. Hiding stops it in the call (its board socket
     * closes), clears the started flag and hides both overlays. The activity's layout is refreshed
     * in both cases.
     */
    @Override
    public void a(boolean show) {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> {
                VideoFragment video = (VideoFragment) host;
                if (show)
                    NemoSDK.getInstance().startAnnotation();
                else {
                    NemoSDK.getInstance().stopAnnotation();
                    SpeakerVideoGroup speakerVideoGroup = video.speakerGroup;
                    if (null != speakerVideoGroup) {
                        L.i("SpeakerVideoGroup", "stopAnnotation");
                        speakerVideoGroup.annotationController.started = false;
                        speakerVideoGroup.whiteboardView.clear();
                        speakerVideoGroup.whiteboardView.resetState();
                        speakerVideoGroup.whiteboardView.setVisibility(View.GONE);
                        speakerVideoGroup.drawView.setEnableDraw(false);
                        speakerVideoGroup.drawView.clear();
                        speakerVideoGroup.drawView.setVisibility(View.GONE);
                    }
                }
                VideoCellGroupClickListener activityRef = video.listener;
                if (null != activityRef) {
                    XyCallActivity activity =  ((XyCallActivity)activityRef);
                    L.i("XyCallActivity", "onMarkbarExpand: " + show);
                    activity.updateMarkbarLayout();
                    activity.updateToolbarVisibility();
                }
            }
        }
    }

    @Override
    public void e(LineMessage lineMessage) {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> {
                if (lineMessage.getType() == 1)
                    NemoSDK.getInstance().sendAnnotationMessage(lineMessage.toJson());
            }
        }
    }

    @Override
    public void n(String event) {
        switch (kind) {
            case 0 -> {
            }
            case 1 -> NemoSDK.getInstance().sendWhiteboardData(event);
        }
    }

    @Override
    public void p(VideoCell videoCell) {
        switch (kind) {
            case 0 -> {
                VideoCellGroupClickListener activityRef = ((VideoPageFactory) host).listener;
                if (null != activityRef) {
                    XyCallActivity activity = ((XyCallActivity) activityRef);
                    activity.videoViewModel.selectedCell.setValue(videoCell);
                    activity.selectedLayoutInfo = null!= videoCell ? videoCell.getLayoutInfo() : null;
                    activity.updateSelectedCell();
                    activity.refreshViews();
                }
            }
            default -> {
                VideoCellGroupClickListener activityRef = ((VideoFragment) host).listener;
                if (null != activityRef) {
                    XyCallActivity activity = ((XyCallActivity)activityRef);
                    activity.videoViewModel.selectedCell.setValue(videoCell);
                    activity.selectedLayoutInfo = null != videoCell ? videoCell.getLayoutInfo() : null;
                    activity.updateSelectedCell();
                    activity.refreshViews();
                }
            }
        }
    }

    @Override
    public void q(int position) {
        switch (kind) {
            case 0 -> {
                VideoPageFactory factory = (VideoPageFactory) host;
                VideoCellGroupClickListener activityRef = factory.listener;
                if (null != activityRef) {
                    XyCallActivity activity =
                            ((XyCallActivity)activityRef);
                    activity.handleCellClick(factory.pageIndex);
                }
            }
            default -> {
                VideoFragment fragment = (VideoFragment) host;
                VideoCellGroupClickListener activityRef = fragment.listener;
                if (null != activityRef) {
                    XyCallActivity activity = ((XyCallActivity)activityRef);
                    activity.handleCellClick(fragment.pageIndex);
                }
            }
        }
    }
}
