package animation;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * The refresh layout's rebound interpolator (SmartRefreshLayout's SmartUtil) under the name the
 * refresh controller uses.
 */
public class SpinnerInterpolator extends SmartUtil {
    public SpinnerInterpolator(int type) {
        super(type);
    }
}
