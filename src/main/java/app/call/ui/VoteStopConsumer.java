/*
 * Reacts to the end of a sign-in or answer session by resetting meetingViewModel state on the call
 * activity taken from owner.target's b_3 and building a confirmation message. The message inserts
 * the end time, formatted as HH:mm:ss in the default time zone, into a string resource and colours
 * just that time substring. The spannable, a title, the confirm text and the raw end time are then
 * passed to w_2.D. The value given to accept is ignored.
 */
package app.call.ui;

import android.graphics.Color;
import android.log.L;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.e3_2;

import com.valvirex.sdk.model.VoteStopResponse;
import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.XyCallActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okio.w_2;
import util.function.ObjectConsumer;

/**
 * 投票结束通知给UI
 */
public final class VoteStopConsumer implements ObjectConsumer {

    public final CallEventHandler owner;

    public final VoteStopResponse response;

    public final int kind;

    public VoteStopConsumer(CallEventHandler owner, VoteStopResponse response, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void accept(Object v) {
        // kind 0 ends a sign-in, and any other value ends an answer session. Both clear the
        // session values and, unless callStateViewModel.d() is true, show a dialog.
        switch (kind) {
            case 0:
                // 签到结束
                final XyCallActivity activity1 = ((XyCallActivity) ((e3_2) owner.target).b_3);
                // These resets run before the d() check, so the state is cleared even when no
                // message is built.
                activity1.meetingViewModel.d.setValue(null);
                activity1.meetingViewModel.e.setValue(false);
                activity1.meetingViewModel.f.setValue(null);

                if (!activity1.callStateViewModel.d()) {
                    // In this branch w_2.f() runs only when d() is false; the answer branch calls
                    // it before its check.
                    w_2.f();
                    // 签到结束
                    try {
                        // The Date constructor treats the end time as epoch milliseconds.
                        long endUtcTime = response.getEndUtcTime();
                        Date sendSimpleDate = new Date(endUtcTime);
                        String first_time = new SimpleDateFormat("HH:mm:ss").format(sendSimpleDate);

                        // Parsing the formatted text and formatting it again gives back the same
                        // HH:mm:ss string; parse declares ParseException, which is what the
                        // surrounding try handles.
                        Date second_time = new SimpleDateFormat("HH:mm:ss").parse(first_time);
                        String timeStr1 = new SimpleDateFormat("HH:mm:ss").format(second_time);
                        String str = activity1.getString(R.string.sign_content2);
                        // The resource needs a placeholder that emits timeStr1; if the time is
                        // absent from the result, indexOf below returns -1 and setSpan throws.
                        String resultStr1 = String.format(str, timeStr1);

                        SpannableString ss = new SpannableString(resultStr1);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3876FF"));
                        // Example: if resultStr1 is "Ends 14:05:09", timeStr1 starts at index 5,
                        // so the span covers 5 to 13 and colours only the time; the flags argument
                        // is 0.
                        ss.setSpan(foregroundColorSpan, resultStr1.indexOf(timeStr1), resultStr1.indexOf(timeStr1) + timeStr1.length(), 0);

                        String title = activity1.getString(R.string.sign_complete);
                        String confirmText = activity1.getString(R.string.bind_nemo_succeed_dialog);

                        w_2.D(activity1, title, response.getEndUtcTime(), ss, confirmText);
                    } catch (ParseException e) {
                        // On a parse failure the trace is printed and w_2.D is not reached.
                        e.printStackTrace();
                    }
                }

                break;
            default:
                final XyCallActivity xyCallActivity = ((XyCallActivity) ((e3_2) owner.target).b_3);

                L.i("XyCallActivity", "onAnswerStop");
                w_2.f();
                xyCallActivity.meetingViewModel.d.setValue(null);
                xyCallActivity.meetingViewModel.f.setValue(null);

                // Unlike the sign-in branch, this branch also calls l1.reset() and leaves meetingViewModel.e
                // unchanged.
                xyCallActivity.l1.reset();

                if (!xyCallActivity.callStateViewModel.d()) {
                    try {
                        long endUtcTime = response.getEndUtcTime();
                        Date sendSimpleDate = new Date(endUtcTime);
                        String first_time = new SimpleDateFormat("HH:mm:ss").format(sendSimpleDate);

                        Date second_time = new SimpleDateFormat("HH:mm:ss").parse(first_time);
                        String timeStr1 = new SimpleDateFormat("HH:mm:ss").format(second_time);
                        // The message is built the same way as in the sign-in branch, using
                        // answer_end_time and answer_end instead.
                        String str = xyCallActivity.getString(R.string.answer_end_time);
                        String resultStr1 = String.format(str, timeStr1);

                        SpannableString ss = new SpannableString(resultStr1);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3876FF"));
                        ss.setSpan(foregroundColorSpan, resultStr1.indexOf(timeStr1), resultStr1.indexOf(timeStr1) + timeStr1.length(), 0);

                        String title = xyCallActivity.getString(R.string.answer_end);
                        String confirmText = xyCallActivity.getString(R.string.bind_nemo_succeed_dialog);

                        w_2.D(xyCallActivity, title, response.getEndUtcTime(), ss, confirmText);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
