/*
 * Launch screen that initializes the DKPlatform SDK in basic mode and waits for its callback. The
 * callback parses the result as JSON. Only function_code 5001 opens the Zhanji game activity and
 * finishes this screen, so any other code leaves it open. Parse errors are printed and ignored.
 */
package com.briritor.yinhezhanjianweilai.baidu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONObject;

public class StartActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before init so the callback, which runs later, can start Zhanji and finish this
        // activity.
        theActivity = this;

	    IDKSDKCallBack initcompletelistener = new IDKSDKCallBack(){
	
	         @Override
	         public void onResponse(String result) {
	        	 Log.d("GameMainActivity",result);
	        	 try
	        	   {
       	            JSONObject resultObj = new JSONObject(result);
       		        // getInt throws JSONException when the key is missing, and the catch below
       		        // swallows it.
       		        int result_function_code = resultObj.getInt("function_code");
       		        if(result_function_code == 5001)
       		        {
       		        	//初始化成功，SDK已经准备好
       		        	//提供方应用应跳转到自身程序入口场景
       		        	Intent intent = new Intent(theActivity, Zhanji.class);
       			        startActivity(intent);
       			        theActivity.finish();
       			    }
       	          }
	        	  catch(Exception e)
	        	  {
	        	    e.printStackTrace();
	        	  }
	           }
	    };
         
        //初始化(准备动作)
        DKPlatform.getInstance().init(this, false,DKPlatformSettings.SdkMode.SDK_BASIC, null, null, initcompletelistener );
	}

	Activity theActivity;
}
