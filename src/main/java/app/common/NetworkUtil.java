/*
 * Reports whether Wi-Fi or mobile data is connected through one lazily created shared instance.
 * That instance caches the ConnectivityManager from its first query and reuses it for later calls
 * with any context. Any failure during a query is reported as not connected.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 네트워크 관련 유틸리티 이다
 */
public class NetworkUtil{
	private ConnectivityManager connectivityManager;
	private final String tag = getClass().getSimpleName();
	private static NetworkUtil instance = null;
	
	/**
	 * NetworkUtil 객체 생성
	 */
	public static NetworkUtil getInstance(){
		// Created on the first call and returned to every later one.
		if(NetworkUtil.instance == null){
			NetworkUtil.instance = new NetworkUtil();
		}
		return NetworkUtil.instance;
	}
	
	/**
	 * 네트워크 연결 여부 체크
	 */
	public boolean isNetworkConnected(Context context){
		//wifi
		if(isWifiConnected(context)){
			// Wi-Fi is checked first; mobile is queried only when Wi-Fi is not connected.
			return true;
		}
		//mobile
		if(isMobileConnected(context)){
			return true;
		}
		return false;
	}
	
	/**
	 * 지정된 네트워크에 연결되어 있는지 여부 체크
	 */
	public boolean isNetworkTypeConnected(Context context, int networkType){
		boolean result = false;
		try{
			// Fetched from the first context passed in and kept for all later calls.
			if(connectivityManager == null){
				LogUtil.debug(tag, "IsNetworkAvailable >> connMgr is null");
				connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			}
			
			if(connectivityManager == null){
				return false;
			}
			
			// If getNetworkInfo returns null for this type, the resulting NullPointerException is
			// caught below and the answer is false.
			if(connectivityManager.getNetworkInfo(networkType).getState() == NetworkInfo.State.CONNECTED) {
				result = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 모바일 네트워크 사용 여부 체크
	 */
	public boolean isMobileConnected(Context context){
		return isNetworkTypeConnected(context, ConnectivityManager.TYPE_MOBILE);
	}
	
	/**
	 * Wifi 네트워크 사용 여부 체크
	 */
	public boolean isWifiConnected(Context context){
		return isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI);
	}
	
}
