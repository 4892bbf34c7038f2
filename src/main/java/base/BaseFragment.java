package base;

import androidx.fragment.app.Fragment;

import com.android.cloud.basemodel.base.BaseBO;
import com.bumptech.glide.c_2;
import com.google.gson.Gson;

/**
 * The tab pages' base: the saved session (as data, baseBO and request, each holding the maps of
 * its own requests) and a Gson.
 */
public class BaseFragment extends Fragment {
    public BaseBO data = c_2.y();
    public BaseBO baseBO = c_2.y();
    public BaseBO request = c_2.y();
    public Gson gson = new Gson();
}
