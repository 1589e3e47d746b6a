/*
 * JSON helpers: org.json tests the shape of a string and reads its result, msg and code fields,
 * while fastjson maps text to and from model classes. The field readers print parse failures and
 * return fallback values instead of throwing.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	/**
	 * Any parse exception means false; the object is built only to test the text.
	 */
	public static boolean IsJSONObject(String json){
		try{
		new JSONObject(json);
		return true;
		}
		catch(Exception e){
			return false;
		}
	}
	
	public static boolean IsJSONArray(String json){
		try{
		new JSONArray(json);
		return true;
		}
		catch(Exception e){
			return false;
		}
	}

	/**
	 * 检测json数据
	 */
	public static boolean getResult(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			// A missing or non-boolean result reads as false, as does unparseable text.
			return json.optBoolean("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getMessage(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			// A missing msg gives an empty string.
			return json.optString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns 0 when code is absent but -1 when the text is not a JSON object, so -1 marks
	 * unparseable input.
	 */
	public static int getCode(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			return json.optInt("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * 解析成实体类
	 *
	 */
	public static <T> T parseObject(String json, Class<T> clazz){
		return JSON.parseObject(json,clazz);
	}
	
	/**
	 * 解析成实体类的集合
	 *
	 */
	public static <T> List<T> parseArray(String json, Class<T> clazz){
		return JSON.parseArray(json,clazz);
	}
	
	/**
	 * JSON对象转换为字符串
	 *
	 */
	public static String toString(Object object){
		return JSON.toJSONString(object);
	}

	/**
	 * The text of value (null as "null") escaped as JSON string content, without the quotes, to
	 * stand between the quotes of a hand-built JSON string.
	 */
	public static String escapeJson(Object value){
		// For a"b the quoted form is "a\"b", and dropping the first and last character leaves
		// a\"b.
		String quoted = JSON.toJSONString(String.valueOf(value));
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * 获取本地asset的json文件
	 */
	public static String getAssetsJsonStr(Context context, String fileName){
		// Lines are joined without separators; on an IOException whatever was read so far is
		// returned, possibly an empty string.
		StringBuilder builder = new StringBuilder();
		try {
			AssetManager am = context.getAssets();
			BufferedReader reader = null;
			reader = new BufferedReader(new InputStreamReader(am.open(fileName), "UTF-8"));
			String line = "";
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
}
