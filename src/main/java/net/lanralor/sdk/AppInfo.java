/*
 * Holds the settings a game passes to GoodSDK.init: platform, game and channel ids, help text, a
 * public key and free-form extra parameters. PlatformInitor reads the platform id to choose a
 * platform and hands the extra map to that platform's init.
 */
package net.lanralor.sdk;

import java.util.HashMap;

public class AppInfo {
	
	/**
	 * Defaults to 0, which matches none of GoodSDK's platform constants (1 to 3).
	 */
	private int platformId = 0;
	private int gameId = 0;
	private int channel = 0;
	private int childChannel = 0;
	private String helpPage = null;
	private String helpStr = null;
	private String publicKey = "";
	private HashMap<String, String> extraParamMap = new HashMap<String, String>();

	public AppInfo (){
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

	public String getHelpPage() {
		return helpPage;
	}

	public String getHelpStr() {
		return helpStr;
	}

	public int getPlatformId() {
		return platformId;
	}

	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * Returns the map itself, so changes made through it also change this object.
	 */
	public HashMap<String, String> getExtraParamMap() {
		return extraParamMap;
	}

	/**
	 * A repeated key replaces the earlier value, as HashMap.put does.
	 */
	public void putExtraParam(String key, String value){
		extraParamMap.put(key, value);
	}
	
	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setChildChannel(int childChannel) {
		this.childChannel = childChannel;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setHelpPage(String helpPage) {
		this.helpPage = helpPage;
	}

	public void setHelpStr(String helpStr) {
		this.helpStr = helpStr;
	}

	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
}
