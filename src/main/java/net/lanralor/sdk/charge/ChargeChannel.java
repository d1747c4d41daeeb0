/*
 * Serializable holder for one charging option: its amount, pay code and trade ID, plus the
 * remaining time and the minutes already paid, both kept as strings. It has only getters and
 * setters, so any parsing of the two string time fields is left to callers.
 */
package net.lanralor.sdk.charge;

import java.io.Serializable;

public class ChargeChannel implements Serializable {
	private Double money;// 金额
	private String payCode;//paycode
	private String leftTime;//剩余时间
	private String currentMinute;// 当前已支付了多少分钟
	private String tradeID; // 交易ID
	
	public String getCurrentMinute() {
		return currentMinute;
	}

	public String getLeftTime() {
		return leftTime;
	}

	public Double getMoney() {
		return money;
	}

	public String getPayCode() {
		return payCode;
	}
	
	public String getTradeID() {
		return tradeID;
	}
	
	public void setCurrentMinute(String currentMinute) {
		this.currentMinute = currentMinute;
	}

	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
	public void setTradeID(String tradeID) {
		this.tradeID = tradeID;
	}
}
