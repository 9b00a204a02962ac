// Stand-in for the Baidu DuoKu platform SDK's callback.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String result);
}
