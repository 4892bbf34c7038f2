/*
 * Shows the in-call settings panel. It takes the settings view model from the host activity's
 * store, so other screens of that activity share the same instance, and inflates the settings
 * layout. It then wires the back, video-config and feedback rows to click listeners and makes the
 * root view swallow touches. The current video resolution from the SDK is displayed with
 * underscores replaced by x.
 */
package app.call.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.x1_2;
import androidx.fragment.app.Fragment;

import com.valvirex.sdk.otf.NemoSDK;
import com.android.yq.cloudtf.R;

import app.viewmodel.ViewModelFactory;
import app.viewmodel.CallSettingsViewModel;

public class CallSettingsFragment extends Fragment
{
	public static final int DEFAULT_KIND = 0;
	public CallSettingsViewModel viewModel;
	public TextView solutionText;

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Scoping to getActivity() lets the model outlive this fragment; the activity is non-null
		// from onCreate onward, which ViewModelProvider requires.
		ViewModelProvider provider = new ViewModelProvider(getActivity(), new ViewModelFactory(16, null));
		this.viewModel = provider.get(CallSettingsViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_call_settings, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.iv_back).setOnClickListener(new CallSettingsClickListener(this, 0));
		// Without this the panel's empty areas would let taps fall through to the call views
		// underneath.
		view.setOnTouchListener(new ConsumeTouchListener(0));
		view.findViewById(R.id.csl_video_config).setOnClickListener(new CallSettingsClickListener(this, 1));
		view.findViewById(R.id.csl_feed_back).setOnClickListener(new x1_2(9, this));
		solutionText = view.findViewById(R.id.tv_video_solution);
		// For example a configuration string 1280_720 is shown as 1280x720.
		solutionText.setText(NemoSDK.getInstance().getVideoConfiguration().replace("_", "x"));
	}

	@Override
	public void onAttach(@NonNull Activity activity)
	{
		super.onAttach(activity);
	}
}
