// Stand-in for the Baidu DuoKu platform SDK's settings.
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode { SDK_BASIC }
}
