/*
 * Lazily creates one shared manager. Its construction registers the listener with NNTJni and then
 * calls the native initNNT function.
 */
package vulture.nettool;

import config.ConfigHolder;

public final class NetToolManager {

	public static NetToolManager instance = null;

	/**
	 * Field initializers run before the constructor body, so this listener is registered before
	 * initNNT is invoked.
	 */
	public final NNTJniListener listener = new NNTJniListener();

	public final ConfigHolder configHolder = new ConfigHolder(23);

	/**
	 * 单例
	 */
	public static NetToolManager getInstance() {
		NetToolManager result = instance;
		if (result == null) {
			synchronized (NetToolManager.class) {
				// Re-reading inside the lock makes a thread that waited reuse the instance another
				// thread just built.
				result = instance;
				if (result == null) {
					instance = result = new NetToolManager();
				}
			}
		}
		return result;
	}

	/**
	 * 初始化模块
	 */
	public NetToolManager() {
		NNTJni.invokeSdk("initNNT", "");
	}
}
