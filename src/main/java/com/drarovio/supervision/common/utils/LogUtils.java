/*
 * Logs under one fixed tag only when App.isDebug is set; info messages longer than 2000 characters
 * are split into several entries.
 */
package com.drarovio.supervision.common.utils;

import android.util.Log;

import com.drarovio.supervision.App;

public class LogUtils {
	private static final String TAG = "Meizizi.Supervision";

	public static void i(String msg){
		if(App.isDebug){
			i(TAG,msg);
		}
	}

	public static void d(String msg){
		if(App.isDebug){
			d(TAG,msg);
		}
	}

	public static void e(String msg){
		if(App.isDebug){
			e(TAG,msg);
		}
	}


	public static void v(String msg){
		if(App.isDebug){
			v(TAG,msg);
		}
	}


	private static void i(String tag,String msg){
		if(msg.length()>2000){
			int maxLength = 2000;
			// Ceiling of length / 2000: 4500 characters gives 2 + 1 = 3 chunks, [0,2000),
			// [2000,4000) and [4000,4500); exactly 4000 gives 2.
			int count= msg.length()/maxLength +((msg.length()%maxLength) == 0?0:1);
			for(int i=0;i<count;i++){
				if(((i+1) * maxLength)>= msg.length()){
					Log.i(tag,  msg.substring(i * maxLength));
				}else{
					Log.i(tag,  msg.substring(i * maxLength, ((i + 1) * maxLength)));
				}
			}
		}else{
			Log.i(tag,msg);
		}

	}

	private static void d(String tag,String msg){
		Log.d(tag, msg);
	}


	private static void e(String tag,String msg){
		Log.e(tag, msg);
	}

	private static void v(String tag,String msg){
		Log.v(tag, msg);
	}

}
