/*
 * Turns native messages arriving through NNTJni into calls on an OnNetworkDiagnoseListener.
 * Constructing it registers itself with NNTJni, replacing any earlier registration. onStart and
 * onComplete map straight to callbacks. onResult and onException first parse the JSON message into
 * DiagnoseResult or DiagnoseException. Other names are ignored, and nothing is delivered until
 * setListener supplies a target.
 */
package vulture.nettool;

import android.log.L;

import com.valvirex.util.JsonUtil;

import jni.JniMessageListener;

/**
 * 诊断监听事件
 */

public class NNTJniListener implements JniMessageListener {

	private OnNetworkDiagnoseListener mListener;

	public NNTJniListener() {
		// NNTJni keeps only a weak reference, so this object must be held elsewhere, as
		// NetToolManager's field does.
		NNTJni.setListener(this);
	}

	@Override
	public String onJniMessage(String function, String msg) {
		L.i("NNTJniListener", "function : " + function + ", in : " + msg);
		switch (function) {
			case "onStart":
				if (mListener != null) {
					mListener.onStart();
				}
				break;
			case "onComplete":
				if (mListener != null) {
					mListener.onComplete();
				}
				break;
			case "onResult":
				if (mListener != null) {
					DiagnoseResult data = JsonUtil.toObject(msg, DiagnoseResult.class);
					mListener.onResult(data);
				}
				break;
			case "onException":
				if (mListener != null) {
					DiagnoseException error = JsonUtil.toObject(msg, DiagnoseException.class);
					mListener.onException(error);
				}
				break;

		}

		// Always returns null, whereas sdk2java returns an empty string when no listener is
		// registered.
		return null;
	}

	public OnNetworkDiagnoseListener getListener() {
		return mListener;
	}

	public void setListener(OnNetworkDiagnoseListener l) {
		this.mListener = l;
	}

	/**
	 * 网络诊断监听器
	 */
	public interface OnNetworkDiagnoseListener {

		/**
		 * 开始诊断
		 */
		public void onStart();

		/**
		 * 诊断信息监听
		 */
		public void onResult(DiagnoseResult result);

		/**
		 * 异常监听
		 */
		public void onException(DiagnoseException exception);

		/**
		 * 结束诊断
		 */
		public void onComplete();

		/**
		 * 错误
		 */
		public void onError();

	}
}
