/*
 * Converts the stored number to text and posts it, with the call activity from
 * presenter.session.controller, through f_2 tag 3 on the UI scheduler. The accepted value is
 * ignored.
 */
package app.call.ui;

import com.jalrovik.uisdk.XyCallActivity;

import async.EventSource;
import scheduler.UiScheduler;
import util.function.ObjectConsumer;

public final class ConferenceNoticeConsumer implements ObjectConsumer {
    public final CallPresenter presenter;
    public final int number;

    @Override
    public final void accept(Object value) {
        ActivityHandle handle = presenter.session.controller;
        String text = this.number + "";
        XyCallActivity activity = (XyCallActivity) handle;
        EventSource.of(0).observeOn(UiScheduler.get()).subscribe(new com.valvirex.sdk.otf.f_2(3, activity, text));
    }

    /**
     * The middle int is accepted but never stored.
     */
    public ConferenceNoticeConsumer(CallPresenter presenter, int unused, int number) {
        this.presenter = presenter;
        this.number = number;
    }
}
