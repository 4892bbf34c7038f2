/*
 * Shows a feedback form. A comment box has its length counted live and enables commit only when it
 * holds text. A horizontal list of screenshots is backed by selectedPaths through ObdeFenAdapter.
 * Back and commit buttons are wired to FeedbackClickListener. The view model is scoped to the
 * activity, so the showFeedback value the listeners set outlives this fragment. On destroy, each
 * file named in selectedPaths is deleted.
 */
package app.ui3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.call.ui.ConsumeTouchListener;
import app.feedback.FeedbackHost;
import app.obdefen.ObdeFenAdapter;
import app.viewmodel.CallSettingsViewModel;
import app.viewmodel.ViewModelFactory;

public class FeedbackFragment extends Fragment implements TextWatcher, FeedbackHost {
    public static final int TYPE_DEFAULT = 0;
    public TextView commentCountText;
    public EditText commentEdit;
    public Button commitButton;
    public ObdeFenAdapter screenShotAdapter;
    public RecyclerView screenShotList;
    public TextView screenShotCountText;
    /**
     * Assigned in onViewCreated and passed to the adapter; onDestroy deletes every file path it
     * holds.
     */
    public ArrayList selectedPaths;
    /**
     * Created by FeedbackClickListener on commit and set back to null by DelayedActionRunnable
     * after dismissal.
     */
    public ProgressDialog progressDialog;
    public CallSettingsViewModel viewModel;

    /**
     * A null argument is ignored, and an IOException from close is printed and swallowed, so
     * callers need no try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is keyed on the activity, so fragments of the same activity get the same
        // CallSettingsViewModel instance.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(getActivity(), new ViewModelFactory(16, null)).get(CallSettingsViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feed_back, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This relies on onViewCreated having assigned selectedPaths. Delete results are ignored,
        // so a missing file is simply skipped.
        if (!this.selectedPaths.isEmpty()) {
            Iterator it = this.selectedPaths.iterator();
            while (it.hasNext()) {
                new File((String) it.next()).delete();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new ConsumeTouchListener(2));
        view.findViewById(R.id.iv_back).setOnClickListener(new FeedbackClickListener(this, 0));
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb_feedback_type_exp);
        RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.rb_feedback_type_product);
        this.commentEdit = (EditText) view.findViewById(R.id.ed_feedback_comments);
        this.screenShotList = (RecyclerView) view.findViewById(R.id.rv_screen_shot);
        this.commitButton = (Button) view.findViewById(R.id.btn_feedback_commit);
        this.commentCountText = (TextView) view.findViewById(R.id.tv_feedback_comments_count);
        this.screenShotCountText = (TextView) view.findViewById(R.id.tv_screen_shot_count);
        this.commentEdit.addTextChangedListener(this);
        // Both counters start at 0; only onTextChanged updates the comment count afterwards.
        this.screenShotCountText.setText(String.valueOf(0));
        this.commentCountText.setText(String.valueOf(0));
        // The list has to exist before the adapter is built, because the adapter receives it.
        this.selectedPaths = new ArrayList();
        this.screenShotAdapter = new ObdeFenAdapter((androidx.appcompat.app.AppCompatActivity) getActivity(), this.selectedPaths, this);
        RecyclerView recyclerView = this.screenShotList;
        getContext();
        // Orientation 0 is horizontal for LinearLayoutManager, so the screenshots scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.screenShotList.setAdapter(this.screenShotAdapter);
        // Back uses action 0 and commit uses 1; FeedbackClickListener treats any non-zero action
        // as send.
        this.commitButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null counts as empty: the count shows 0 and commit is disabled. Typing "hi " shows 3 and
        // enables commit.
        if (charSequence == null) {
            charSequence = "";
        }
        String valueOf = String.valueOf(charSequence);
        this.commentCountText.setText(String.valueOf(valueOf.length()));
        this.commitButton.setEnabled(!TextUtils.isEmpty(valueOf));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
