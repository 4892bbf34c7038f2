/*
 * Holds typed references to the waiting-room views: the dropCall and tvWaitingReason text views,
 * the OpenGL video view, the mic and video image buttons, and a layer view. WaitingRoomBindingImpl
 * supplies them, and each is stored once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvirex.sdk.otf.OpenGLTextureView;

/**
 * 等候会场
 */
public abstract class WaitingRoomBinding extends ViewDataBinding {
    public final TextView dropCall;
    public final OpenGLTextureView glVideo;
    public final ImageButton ibWaitingRoomMic;
    public final ImageButton ibWaitingRoomVideo;
    public final TextView tvWaitingReason;
    public final View vVideoLayer;


    /**
     * Arguments go straight to their final fields after the base class takes the root view; none
     * is checked.
     */
    public WaitingRoomBinding(View view, TextView dropCall, OpenGLTextureView glVideo, ImageButton ibWaitingRoomMic,
            ImageButton ibWaitingRoomVideo, TextView tvWaitingReason, View vVideoLayer) {
        super(view);
        this.dropCall = dropCall;
        this.glVideo = glVideo;
        this.ibWaitingRoomMic = ibWaitingRoomMic;
        this.ibWaitingRoomVideo = ibWaitingRoomVideo;
        this.tvWaitingReason = tvWaitingReason;
        this.vVideoLayer = vVideoLayer;
    }

}
