package com.jalrovik.uisdk;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.log.L;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.e3_2;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.emoji2.text.s_2;
import androidx.lifecycle.ViewModelProvider;

import app.call.menu.CallActionHandler;
import app.call.menu.CallMenuDialog;
import app.call.ui.ActivityHandle;
import app.call.ui.ActivityOrientationListener;
import app.call.ui.CallEventHandler;
import app.call.ui.CallPhoneStateListener;
import app.call.ui.ActionClickListener;
import app.call.ui.CallEventListener;
import app.viewmodel.CallSettingsViewModel;
import app.viewmodel.ViewModelFactory;
import app.ui3.DtmfKeypadListener;
import app.call.ui.CallPresenter;
import app.call.ui.CallSettingsFragment;
import app.call.ui.MeetingController;
import app.call.ui.VideoCellGroupClickListener;
import app.call.ui.VideoFragment;
import app.call.ui.ToolbarClickListener;
import app.call.ui.VideoPageChangeListener;
import app.call.ui.WaitingRoomFragment;
import app.call.ui.CallUiTask;
import app.layout.SdkLayoutHelper;
import app.ui3.FeedbackFragment;
import app.ui.util.AppExecutors;
import app.ui3.VideoPagerAdapter;

import app.ui2.PhotoFileManager;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.danmaku.DanmakuView;
import com.jalrovik.uisdk.reminder.RemiderDanmuView;
import com.jalrovik.uisdk.utils.LayoutMode;
import com.jalrovik.uisdk.bean.ErrorCode;
import com.jalrovik.uisdk.view.LayoutInfoView;
import com.jalrovik.uisdk.view.ConfAnswerView;
import com.jalrovik.uisdk.view.FeccBar;
import com.jalrovik.uisdk.view.SubtitleLayout;
import com.jalrovik.uisdk.view.floatmic.FloatMicView;
import com.valvirex.module.call.data.FECCCommand;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import disposables.DisposableGroup;
import reactive.EventStream;

import valdeno.FaceInfoManager;
import valdeno.SettingsViewModel;
import valdeno.ValdeNoDialog;

import viewmodel.CallMenuViewModel;
import viewmodel.CallStateViewModel;
import viewmodel.ConfAnswerViewModel;
import viewmodel.MeetingViewModel;
import viewmodel.NoticeViewModel;
import viewmodel.VideoViewModel;

/**
 * The in-call screen, with the members the call's listeners and tasks read.
 */
public class XyCallActivity extends AppCompatActivity implements CallActionHandler, ActivityHandle, VideoCellGroupClickListener {
    /** Read only to make sure the class is initialized (CallEventHandler). */
    public static int initMarker;


    // The floating mic bar's actions: 232 sets the mic's mute flag to key_audio_state, other codes are logged.
    public void onFloatAction(int action, Bundle extras) {
        if (action == 232) {
            boolean mute = extras.getBoolean("key_audio_state");
            NemoSDK.getInstance().enableMic(mute);
            callMenuViewModel.audioState.setValue(mute);
        } else {
            L.i("XyCallActivity", "float action " + action);
        }
    }

    // Read by CallUiTask and MicLevelTask.
    /** The menu and mic state, the same instance the call menu and the floating mic bar get. */
    public CallMenuViewModel callMenuViewModel;
    /** Who is speaking now. */
    public TextView J0;
    /** The state codes' texts from assets/errorcode.json, loaded by CallUiTask code 3. */
    public ErrorCode i1;
    /** The floating mic bar. */
    public FloatMicView a1;
    /** The toolbar's mic icon; its drawable level follows the mic input. */
    public ImageView z;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_call);
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()));
        callMenuViewModel = provider.get(CallMenuViewModel.class);
        J0 = findViewById(R.id.tv_speakers);
        z = findViewById(R.id.iv_toolbar_mic);
        a1 = findViewById(R.id.float_mic_view);
        a1.setActivity(this);
        a1.setActionListener(this);
        AppExecutors.INSTANCE.ioExecutor.execute(new CallUiTask(this, 3));
        meetingViewModel = provider.get(MeetingViewModel.class);
        callStateViewModel = provider.get(CallStateViewModel.class);
        confAnswerViewModel = provider.get(ConfAnswerViewModel.class);
        r = findViewById(R.id.toolbar_top);
        G = findViewById(R.id.toolbar_bottom);
        T = findViewById(R.id.toolbar_side);
        // A touch on a bar puts off the bars' hide (onClick).
        for (View bar : new View[] {r, G, T}) {
            bar.setOnClickListener(new ToolbarClickListener(this, 0));
        }
        t = findViewById(R.id.tv_call_time);
        b1 = findViewById(R.id.tv_sign_in);
        d1 = findViewById(R.id.view_state_on);
        c1 = findViewById(R.id.view_state_off);
        f1 = findViewById(R.id.ll_answer_state);
        g1 = findViewById(R.id.tv_answer_state);
        J = findViewById(R.id.view_indicator);
        b0_3 = findViewById(R.id.view_badge);
        k1 = findViewById(R.id.layout_info_view);
        l1 = findViewById(R.id.conf_answer_view);
        l1.setMeetingActivity(this);
        noticeViewModel = provider.get(NoticeViewModel.class);
        M = findViewById(R.id.ll_call_state);
        N = findViewById(R.id.tv_call_state);
        A = findViewById(R.id.tv_hand_up);
        O = findViewById(R.id.view_calling);
        M0 = findViewById(R.id.tv_host_mute);
        N0 = findViewById(R.id.danmaku_view);
        O0 = findViewById(R.id.reminder_view);
        s = findViewById(R.id.iv_signal);
        // The presenter (log tag XyCallPresenter): the screen as b_3, g set once the call starts.
        // Its a and c: the faces of the main video and their names.
        FaceInfoManager faces = new FaceInfoManager();
        q = new e3_2(this, faces, null, null, null, faces, new AtomicBoolean());
        settingsViewModel = provider.get(SettingsViewModel.class);
        presenter = new CallPresenter(this, (e3_2) q);
        NemoSDK.getInstance().setNemoSDKListener(presenter);
        NemoSDK.getInstance().registerWhiteboardChangeListener(presenter);
        NemoSDK.getInstance().setInteractiveEventCallback(new CallEventHandler(q));
        NemoSDK.getInstance().setMicAudioDataListener(new CallEventListener(this, 0));
        // The volume keys take down the host-mute notice while the screen runs.
        volume = new PhotoFileManager();
        volume.folderName = getSystemService(AUDIO_SERVICE);
        MeetingController holder = new MeetingController();
        holder.activity = this;
        volume.settings = holder;
        registerReceiver((BroadcastReceiver) volume.stateHolder, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        orientationListener = new ActivityOrientationListener(this, this, 0);
        orientationListener.enable();
        phoneListener = new CallPhoneStateListener(new c_2(this));
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // The toolbars follow callMenuViewModel.C: shown, they hide again after 5 s.
        callMenuViewModel.C.observe(this, new CallEventListener(this, 17));
        // The bottom bar's buttons: the more and share menus (callMenuViewModel.E / callMenuViewModel.F), and leaving the meeting.
        findViewById(R.id.tv_call_more).setOnClickListener(v -> callMenuViewModel.h(true));
        findViewById(R.id.tv_call_share).setOnClickListener(v -> callMenuViewModel.F.setValue(true));
        findViewById(R.id.tv_hang_up).setOnClickListener(new ActionClickListener(this, 0));
        // The video pages: page 0 the speaker, 1 to 4 the gallery; only the current page hears the taps.
        videoViewModel = provider.get(VideoViewModel.class);
        videoViewModel.layoutInfoShown.observe(this, new CallEventListener(this, 16));
        pager = findViewById(R.id.video_pager);
        pager.setAdapter(videoPagerAdapter);
        pager.addOnPageChangeListener(new VideoPageChangeListener(this));
        videoPagerAdapter.setVideoCallback(this);
        // The local cell's mic mark follows the mic at once (the floating mic, the toolbar, the host's mute).
        callMenuViewModel.audioState.observe(this, (androidx.lifecycle.Observer<Object>) muted -> videoPagerAdapter.setMuted(callMenuViewModel.isAudioMuted()));
        addCallControls();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver((BroadcastReceiver) volume.stateHolder);
        orientationListener.disable();
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        l0.dispose();
        p0.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The presenter that takes the SDK's events while the screen runs. */
    public CallPresenter presenter;
    /** The volume watcher (its receiver, audio manager and this screen). */
    public PhotoFileManager volume;
    public ActivityOrientationListener orientationListener;
    /** Mutes the call while a phone call rings or holds the device. */
    public CallPhoneStateListener phoneListener;
    /** The presenter, an e3_2. */
    public Object q;
    /** Host requests open as a dialog while noticeViewModel.e holds TRUE, else as a toast. */
    public NoticeViewModel noticeViewModel;

    // The call state banner (CallStateConsumer2): M shows while connecting with the text N; e0 and f0 keep the mode and the default text.
    public View M;
    public TextView N;
    public int e0;
    public String f0;
    /** The hand button's label and the hand state's name. */
    public TextView A;
    public String c0;
    /** The dial-out cover, gone once the call starts or waits. */
    public View O;
    /** The waiting room while it shows; x0 is true once the call has left it. */
    public WaitingRoomFragment p1;
    public boolean x0;
    /** The call timer's subscription. */
    public DisposableGroup l0 = new DisposableGroup();
    /** The SDK's mic state on joining, where it gives one (nothing sets it: the intent's muteMic applies). */
    public EventStream H0;
    /** The pushed danmaku and the join / leave reminders. */
    public DanmakuView N0;
    public RemiderDanmuView O0;
    /** The roster, and the remote video whose name the speaker line can also show. */
    public RosterWrapper I0;
    public VideoInfo L0;
    /** Clears the speaker line (posted 5 s after the last speakers). */
    public Runnable u1 = new CallUiTask(this, 1);
    /** The signal level icon. */
    public ImageView s;
    // A phone call took the mic (r0), the speaker (s0), the camera (t0); q0 while it lasts.
    public final AtomicBoolean r0 = new AtomicBoolean();
    public final AtomicBoolean s0 = new AtomicBoolean();
    public final AtomicBoolean t0 = new AtomicBoolean();
    public boolean q0;
    /** Rotations are followed while this is true. */
    public boolean orientationEnabled = true;

    /** The pager of the video pages (videoPagerAdapter). */
    public ViewPager pager;
    public VideoViewModel videoViewModel;
    public LayoutMode layoutMode = LayoutMode.MODE_SPEAKER;
    /** The roster pages 0 and 1 are given on a page change, unless skipRosterUpdate is set. */
    public List<RosterWrapper> roster = new ArrayList<>();
    public boolean skipRosterUpdate;
    /** The shared contents; with one, page 0 may switch it with the speaker. */
    public List<VideoInfo> contentInfos = new ArrayList<>();
    /** The video of the cell tapped last. */
    public VideoInfo selectedLayoutInfo;

    /** Only the current page hears the cell taps; it follows the mic's mute. */
    public void updatePageState() {
        videoPagerAdapter.setVideoCallback(this);
        videoPagerAdapter.setMuted(callMenuViewModel.isAudioMuted());
    }

    public void refreshViews() {
        videoPagerAdapter.getItem(videoPagerAdapter.currentPosition).refresh();
    }

    /** A cell of the page was tapped: the toolbars show or hide. */
    public void handleCellClick(int page) {
        updateToolbarVisibility();
    }

    public void updateToolbarVisibility() {
        callMenuViewModel.i(!Boolean.TRUE.equals(callMenuViewModel.C.getValue()));
    }

    /** The layout info follows the tapped cell's video. */
    public void updateSelectedCell() {
        videoPagerAdapter.currentKey = selectedLayoutInfo == null ? null : selectedLayoutInfo.getRemoteID();
    }

    /** The cells' taps reach the page's SpeakerVideoListener (p, q); the screen is only its listener. */
    @Override
    public void onVideoCellGroupClicked(View view) {
    }

    /** The mark bar shows while callMenuViewModel.r is TRUE. */
    public void updateMarkbarLayout() {
        C0.setMarkbarVisiable(callMenuViewModel.e() ? View.VISIBLE : View.GONE);
    }

    public FragmentManager p() {
        return getSupportFragmentManager();
    }

    /** Mutes or unmutes the mic. */
    public void G(boolean mute) {
        NemoSDK.getInstance().enableMic(mute);
        callMenuViewModel.audioState.setValue(mute);
    }

    /** Turns the camera off (mute) or on. */
    public void J(boolean mute) {
        NemoSDK.getInstance().enableVideo(mute);
        callMenuViewModel.videoState.setValue(mute);
    }

    /** A phone call rings (1) or is taken (2): the mic, the camera and the speaker are muted until it ends, each only if it was on. */
    public void B(int state) {
        L.i("XyCallActivity", "onPhoneCallStart " + state);
        if (q0) {
            return;
        }
        q0 = true;
        if (!callMenuViewModel.isAudioMuted()) {
            r0.set(true);
            G(true);
        }
        if (!callMenuViewModel.d()) {
            t0.set(true);
            J(true);
        }
        s0.set(true);
        NemoSDK.getInstance().setSpeakerMute(true);
        callStateViewModel.inPhoneCallLive.setValue(Boolean.TRUE);
    }

    /** Leaves the meeting: hangs up and closes the call screen; while it is recorded, asks first (showStopRecordDialog). */
    public void L() {
        if (Boolean.TRUE.equals(callMenuViewModel.o.getValue())) {
            showStopRecordDialog();
            return;
        }
        NemoSDK.getInstance().hangup();
        finish();
    }

    // Read by VolumeChangeReceiver.
    /** The notice that the host muted the mic. */
    public View M0;

    // Read by CallEventListener.
    /** The call's elapsed time, HH:MM:SS. */
    public TextView t;
    /** The remote videos; the first one takes the call's key tones. */
    public List i0 = new ArrayList();
    /** The local video. */
    public VideoInfo h0;
    /** Sign-in and answer sessions, host roles. */
    public MeetingViewModel meetingViewModel;
    /** Waiting room, phone call, video mute, subtitles. */
    public CallStateViewModel callStateViewModel;
    /** The answer sheet's state. */
    public ConfAnswerViewModel confAnswerViewModel;
    /** The feedback screen, built on each show. */
    public FeedbackFragment Y0;
    /** The in-call settings panel, built on each show. */
    public CallSettingsFragment Z0;
    /** The top, bottom and side toolbars, shown and hidden together. */
    public View r, G, T;
    /** The sign-in mark. */
    public View b1;
    /** The answer state bar and its text. */
    public View f1;
    public TextView g1;
    /** Two marks of one state: d1 while it is on, c1 while it is off. */
    public View d1, c1;
    public View J, b0_3;
    /** The current layout's video info. */
    public LayoutInfoView k1;
    public SdkLayoutHelper n0 = new SdkLayoutHelper();
    /** The screen capture helper while the screen is shared. */
    public s_2 y0;
    /** The screen's handler; 60001 (arg1 the degrees, from the orientation listener) hands the rotation to the SDK. */
    public Handler p0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 60001 && message.arg1 != OrientationEventListener.ORIENTATION_UNKNOWN) {
            NemoSDK.getInstance().setOrientation((message.arg1 + 45) / 90 % 4);
        }
        return false;
    });
    /** Hides the toolbars (posted 5 s after they show). */
    public Runnable r1 = new CallUiTask(this, 0);

    /** Keeps the shown toolbars above the videos. */
    public void M() {
        r.bringToFront();
        G.bringToFront();
        T.bringToFront();
    }

    // The call's video pages (page 0 speaker, 1 to 4 gallery), read by CallEventListener.
    public VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());
    // The answer sheet (reset / setContentVisible from the call events); X: the web page of MultiWebViewClient kind 1.
    public ConfAnswerView l1;
    public WebView X;

    // Read by CallEventListener.
    /** The face settings dialog, built on its first show. */
    public ValdeNoDialog X0;
    /** The face settings (the dialog's view model): which faces get plates, and of which kind. */
    public SettingsViewModel settingsViewModel;

    // Answer and sign-in starts, from VoteStartConsumer: the session is kept in meetingViewModel.d (its vote type tells the marks apart), and its sheet opens.
    /** An answer session (or a vote) starts. */
    public void z(com.valvirex.sdk.model.VoteStartResponse response) {
        meetingViewModel.d.setValue(response);
        openSheet(response);
    }

    /** A sign-in starts. */
    public void D(com.valvirex.sdk.model.VoteStartResponse response) {
        meetingViewModel.d.setValue(response);
        meetingViewModel.e.setValue(true);
        openSheet(response);
    }

    /** The session's sheet: the answer view (following confAnswerViewModel.voteInfo) loads the meeting's page under the meeting's name. */
    private void openSheet(com.valvirex.sdk.model.VoteStartResponse response) {
        com.jalrovik.uisdk.vote.VoteEntity sheet = new com.jalrovik.uisdk.vote.VoteEntity();
        sheet.url = response.getNewWebViewUrl();
        sheet.title = response.getConferenceName();
        confAnswerViewModel.voteInfo.setValue(sheet);
    }

    // In-call part 2: the more and share menus and the actions their items hand back.
    /** The settings panel and the feedback screen show while its flags are TRUE. */
    public CallSettingsViewModel settings;
    /** The caption strip over the videos. */
    public SubtitleLayout K0;
    /** The more menu (variant 0) and the share menu (variant 1) while shown. */
    public CallMenuDialog moreMenu, shareMenu;

    /**
     * Adds the caption strip; the settings panel and the feedback screen follow their flags; the
     * more menu opens while callMenuViewModel.E is TRUE, the share menu while callMenuViewModel.F is (each clears its flag on
     * dismiss).
     */
    public void addCallControls() {
        settings = new ViewModelProvider(this, new ViewModelFactory(16, null)).get(CallSettingsViewModel.class);
        settings.settingsVisible.observe(this, new CallEventListener(this, 7));
        settings.showFeedback.observe(this, new CallEventListener(this, 8));
        // The sign-in and answer marks follow the running session (2) and the published answers (4).
        meetingViewModel.d.observe(this, new CallEventListener(this, 2));
        meetingViewModel.f.observe(this, new CallEventListener(this, 4));
        // A tap on the sign-in mark or the answer bar shows the session's sheet again (closing it keeps its page);
        // an ended answer's sheet was blanked, so the bar loads the answer's page again.
        View.OnClickListener sheet = v -> l1.setContentVisible(false, true);
        b1.setOnClickListener(sheet);
        f1.setOnClickListener(v -> {
            if (confAnswerViewModel.c() || l1.voteEntity == null) {
                sheet.onClick(v);
            } else {
                confAnswerViewModel.voteInfo.setValue(l1.voteEntity);
            }
        });
        K0 = (SubtitleLayout) getLayoutInflater().inflate(R.layout.layout_subtitle, null);
        addContentView(K0, new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        callMenuViewModel.E.observe(this, (androidx.lifecycle.Observer<Object>) shown -> {
            if (Boolean.TRUE.equals(shown) && (moreMenu == null || !moreMenu.isMenuShowing())) {
                moreMenu = showCallMenu(0);
            }
        });
        callMenuViewModel.F.observe(this, (androidx.lifecycle.Observer<Object>) shown -> {
            if (Boolean.TRUE.equals(shown) && (shareMenu == null || !shareMenu.isMenuShowing())) {
                shareMenu = showCallMenu(1);
            }
        });
    }

    private CallMenuDialog showCallMenu(int variant) {
        CallMenuDialog menu = new CallMenuDialog(variant);
        menu.setListener(this);
        menu.show(getFragmentManager(), variant == 0 ? "CallMoreDialog" : "CallShareDialog");
        return menu;
    }

    /** An action of the call menus, by its code; extras carries the flag some codes need. */
    public void E(int code, Bundle extras) {
        L.i("XyCallActivity", "menu action " + code);
        switch (code) {
            case 222:
                settings.settingsVisible.setValue(true);
                return;
            case 27:
                okio.w_2.requestStorage(this, new CallEventListener(this, 27));
                return;
            case 41:
                // The screen is shared once the user allows its capture (onActivityResult).
                startActivityForResult(((android.media.projection.MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), 41);
                return;
            case 62:
                showEffects(true);
                return;
            case 31:
                if (extras.getBoolean("key_call_whiteboard_flag")) {
                    NemoSDK.getInstance().startWhiteboard();
                } else {
                    NemoSDK.getInstance().stopWhiteboard();
                }
                return;
            case 49:
                // The annotation item (callMenuViewModel.r flipped): the speaker page's mark bar opens, starting the
                // annotation through the SDK, or closes.
                ((VideoFragment) videoPagerAdapter.getItem(0)).cellGroup.callback.a(callMenuViewModel.e());
                return;
            case 59:
                new CallEventListener(this, 11).onChanged(Boolean.TRUE);
                return;
            case 4:
                NemoSDK.getInstance().startRecord(getIntent().getStringExtra("number"));
                return;
            case 5:
                NemoSDK.getInstance().stopRecord(getIntent().getStringExtra("number"));
                return;
            case 25:
                boolean audioOnly = extras.getBoolean("key_call_audio_only_flag");
                callMenuViewModel.audioOnly.setValue(audioOnly);
                NemoSDK.getInstance().switchCallMode(audioOnly);
                return;
            case 53:
                enterPictureInPictureMode(new android.app.PictureInPictureParams.Builder().build());
                return;
            case 39:
                showDtmfKeypad();
                return;
            case 227:
                showFeccBar(Boolean.TRUE.equals(callMenuViewModel.v.getValue()));
                return;
            case 237:
                app.dialog.LanguageDialogFragment languages = new app.dialog.LanguageDialogFragment();
                languages.cellSlot = new app.common.CellSlot(this);
                languages.cellSlot.dialog = languages;
                languages.show(p(), "LanguageDialog");
                return;
            case 54:
                p0.removeCallbacks(r1);
                p0.postDelayed(r1, 5000);
                return;
            default:
                return;
        }
    }

    /** The key tone pad, built on its first show. */
    public android.app.Dialog dtmfDialog;

    public void showDtmfKeypad() {
        if (dtmfDialog == null) {
            View keypad = getLayoutInflater().inflate(R.layout.layout_dtmf_keypad, null);
            new DtmfKeypadListener(keypad, new CallEventListener(this, 0));
            dtmfDialog = new android.app.Dialog(this);
            dtmfDialog.setContentView(keypad);
        }
        dtmfDialog.show();
    }

    /** The far-end camera bar, added over the videos on its first show. */
    public FeccBar feccBar;

    public void showFeccBar(boolean shown) {
        if (feccBar == null) {
            feccBar = new FeccBar(this);
            feccBar.userActionListener = this::onFeccAction;
            addContentView(feccBar, new android.widget.FrameLayout.LayoutParams(-2, -2,
                    android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        }
        feccBar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The far-end camera bar's codes 12-16, 20-24 and 34-38, and the commands they send. */
    static final int[] FECC_CODES = {12, 13, 14, 15, 16, 20, 21, 22, 23, 24, 34, 35, 36, 37, 38};

    /** A far-end camera code from the bar goes to the far-end camera of the call. */
    public void onFeccAction(int action, Bundle extras) {
        for (int i = 0; i < FECC_CODES.length; i++) {
            if (FECC_CODES[i] == action) {
                NemoSDK.getInstance().farEndHardwareControl(FECCCommand.values()[i], 0);
                return;
            }
        }
    }

    /** Asks, while this side records, whether leaving keeps the recording going. */
    public void showStopRecordDialog() {
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.record_leave_title));
        args.putCharSequence("content", getString(R.string.record_leave_content));
        args.putInt("closeVisibility", View.VISIBLE);
        app.dialog.StopRecordDialogFragment dialog = new app.dialog.StopRecordDialogFragment();
        dialog.setArguments(args);
        dialog.controller = new app.call.ui.MeetingController();
        dialog.controller.activity = this;
        dialog.show(p(), "StopRecordDialog");
    }

    // In-call part 3: the shared content (photo slides with annotation), the photos chosen to share, the effects panel.
    /** The shared content, over the videos while a share runs. */
    public com.jalrovik.uisdk.annotation.ShareContentView C0;
    /** The photos to share (ImageParams), as the chooser or the viewer hands them back. */
    public ArrayList z0 = new ArrayList();
    /** The effects panel, built on its first show. */
    public popup.PopupPanel effectsPanel;

    /** The notice that this side shares its screen. */
    public TextView L_2;
    /** What this side shares now. */
    public com.jalrovik.uisdk.share.ShareState shareState = com.jalrovik.uisdk.share.ShareState.NONE;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (C0 == null) {
            C0 = new com.jalrovik.uisdk.annotation.ShareContentView(this, null);
            C0.setVisibility(View.GONE);
            // Over the videos, under the bars: they stay shown and tappable over the photos.
            ((android.view.ViewGroup) findViewById(R.id.video_pager).getParent()).addView(C0, 1, new android.view.ViewGroup.LayoutParams(-1, -1));
            L_2 = new TextView(this);
            L_2.setText(R.string.str_screen_sharing);
            L_2.setVisibility(View.GONE);
            ((android.view.ViewGroup) findViewById(android.R.id.content)).addView(L_2, -2, -2);
        }
    }

    /** A share of this side starts (on) or ends. */
    public void F(boolean on, com.jalrovik.uisdk.share.ShareState state) {
        shareState = on ? state : com.jalrovik.uisdk.share.ShareState.NONE;
    }

    /**
     * The capture the user allowed (the share menu's screen item, 41) is shared: RecordService takes
     * the grant and starts the share once it runs in the foreground (Android 14 hands out the
     * projection only then).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 41 && resultCode == RESULT_OK) {
            y0 = new s_2();
            y0.b = this;
            androidx.core.content.ContextCompat.startForegroundService(this, new android.content.Intent(this, com.jalrovik.uisdk.share.screen.RecordService.class)
                    .putExtra("resultCode", resultCode).putExtra("data", data));
        }
    }

    /** The photo chooser and viewer come back with ContentSendImages.DATA: those photos are shared. */
    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ArrayList images = intent.getParcelableArrayListExtra("ContentSendImages.DATA");
        if (images != null && !images.isEmpty()) {
            // A new share replaces the one running: its slides go before the new ones come.
            if (shareState == com.jalrovik.uisdk.share.ShareState.IMAGE) {
                NemoSDK.getInstance().dualStreamStop(3);
            }
            z0 = images;
            NemoSDK.getInstance().dualStreamStart(3);
        }
    }

    /** Shows or hides the effects panel over the call. */
    public void showEffects(boolean show) {
        if (show && effectsPanel == null) {
            effectsPanel = new popup.PopupPanel();
        }
        app.beauty.BeautyStateStore.toggleFragment(p(), effectsPanel, show);
    }

    /** A click on the toolbars (ToolbarClickListener 0) keeps them shown: their hide is put off another 5 s. */
    public void onClick(View v) {
        p0.removeCallbacks(r1);
        p0.postDelayed(r1, 5000);
    }
}
