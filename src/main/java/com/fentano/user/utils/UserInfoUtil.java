/*
 * Keeps the registered user's info and the column list as Gson JSON strings in the
 * SharedPreference store named by FrameApplication. saveUserInfo and getUserInfo share the key
 * "userregister_info". logoutUser clears that key by writing an empty string, which getUserInfo
 * then reports as null. putColumn and getColumn share "KEY_COLUMN_LIST_DATA" in the same way.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentano.frame.application.FrameApplication;
import com.fentano.library.base.SharedPreference;
import com.fentano.user.bean.ColumnBean;
import com.fentano.user.bean.RegisterBean;

import java.util.List;

/**
 * SharedPreference：
 * 操作用户信息，包括：添加、获取、删除。
 */
public class UserInfoUtil {
	
	/**
	 * 获取用户信息
	 * @param context
	 */
	public static RegisterBean getUserInfo(Context context){
		
		SharedPreference preference = SharedPreference.getInstance(context, FrameApplication.getInstance().getSharePreferenceName());
		String userInfoStr = preference.getString("userregister_info");
		// Covers both a key that was never saved and the empty string that logoutUser writes.
		if(TextUtils.isEmpty(userInfoStr)){
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(userInfoStr,RegisterBean.class);
	}
	
	/**
	 * 保存用户信息
	 * @param register
	 * @param context
	 */
	public static void saveUserInfo(RegisterBean register,Context context){
		// A null bean is ignored, so any earlier saved info stays in place.
		if(register == null){
			return;
		}
		Gson gson = new Gson();
		String userInfo =  gson.toJson(register);
		SharedPreference preference = SharedPreference.getInstance(context, FrameApplication.getInstance().getSharePreferenceName());
		preference.putString("userregister_info", userInfo);
		preference.commit();
	}
	
	/**
	 * 清除用户登录信息
	 */
	public static void logoutUser(Context context){
		
		SharedPreference preference = SharedPreference.getInstance(context, FrameApplication.getInstance().getSharePreferenceName());
		preference.putString("userregister_info","");
		preference.commit();
		
	}
	
	/**
	 * 保存栏目
	 * @param context
	 * @param list
	 */
	public static void putColumn(Context context, List<ColumnBean> list){
		
		SharedPreference preference = SharedPreference.getInstance(context, FrameApplication.getInstance().getSharePreferenceName());
		Gson gson = new Gson();
		// An empty list is stored as "[]", and getColumn reads that back as an empty list, not
		// null.
		String json = gson.toJson(list);
		preference.putString("KEY_COLUMN_LIST_DATA", json);
		preference.commit();
		
	}
	
	/**
	 * 获取栏目
	 * @param context
	 * @return 对应接口的数据
	 */
	public static List<ColumnBean> getColumn(Context context){
		
		SharedPreference preference = SharedPreference.getInstance(context, FrameApplication.getInstance().getSharePreferenceName());
		String json = preference.getString("KEY_COLUMN_LIST_DATA");
		if(TextUtils.isEmpty(json)){
			return null;
		}
		
		Gson gson = new Gson();
		// The TypeToken subclass keeps the List<ColumnBean> element type, which a plain List.class
		// would lose, so the items come back as ColumnBean objects rather than generic maps.
		return gson.fromJson(json,new TypeToken<List<ColumnBean>>(){}.getType());
	}

}
