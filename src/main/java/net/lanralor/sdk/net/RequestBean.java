/*
 * Collects one API request's parameters and serializes them as a flat JSON object of strings for
 * HttpUtil to post. gameId, platformId, channel and childChannel are copied from
 * GoodSDK.getAppInfo() when the bean is created, so app info must be set up first. toJson writes
 * gameId, platformId and act into the same map that addParam fills, overwriting caller entries
 * with those keys, and it leaves channel and childChannel out.
 */
package net.lanralor.sdk.net;

import java.util.HashMap;

import net.lanralor.sdk.GoodSDK;

import org.json.JSONObject;

/**
 * ~ 与网络进行交进的请求参数
 * @描述
 */
public class RequestBean {
	
	private int gameId = GoodSDK.getAppInfo().getGameId();
	private int platformId = GoodSDK.getAppInfo().getPlatformId();
	private int act;
	private String apiUrl;
	
	private HashMap<String, String> paramMaps = new HashMap<String, String>();
	
	private int channel = GoodSDK.getAppInfo().getChannel();
	private int childChannel = GoodSDK.getAppInfo().getChildChannel();
	
	public void addParam(String key, String value){
		paramMaps.put(key, value);
	}
	
	public int getAct() {
		return act;
	}
	
	public String getApiUrl() {
		return apiUrl;
	}
	
	public int getChannel() {
		return channel;
	}
	
	public int getChildChannel() {
		return childChannel;
	}

	public int getGameId() {
		return gameId;
	}
	
	public String getParam(String key){
		return paramMaps.get(key);
	}
	
	public HashMap<String, String> getParamMaps() {
		// Returns the live map, so any change a caller makes alters what toJson sends.
		return paramMaps;
	}
	
	public int getPlatformId() {
		return platformId;
	}
	
	public String getPublicKey() {
		// Read from app info on every call instead of being captured when the bean is created.
		return GoodSDK.getAppInfo().getPublicKey();
	}

	public void setAct(int act) {
		this.act = act;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}
	
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	public String toJson(){
		paramMaps.put("gameId", String.valueOf(gameId));
		paramMaps.put("platformId", String.valueOf(platformId));
		paramMaps.put("act", String.valueOf(act));
		return new JSONObject(paramMaps).toString();
	}
}
