// Stand-in for the Cocos2d-x Lua-Java bridge: no Lua runs here, so each call is logged under the
// tag "Lua" as "functionId:value", which is what the game's Lua function would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Lua", luaFunctionId + ":" + value);
		// This stub always returns 0, whereas the Cocos2d-x bridge returns the result of the
		// native Lua call.
		return 0;
	}
}
