/*
 * Holds one billing order's identifiers, amount and timestamps in nullable wrapper fields. The
 * no-argument constructor copies game, channel, sub-channel and platform from
 * GoodSDK.getAppInfo(), so app info must be set before it runs. The two full constructors take
 * every value from the caller and differ only in how the payment time arrives.
 */
package net.lanralor.sdk.charge;

import java.util.Date;

import net.lanralor.sdk.GoodSDK;

/**
 * 
 * @描述 订单类
 */
public class BillOrder {

	private Integer gameId;

	private Integer channel; // 计费道

	private Integer subChannel; // 子计费道

	private Integer platformId;// 平台ID

	private Long orderId;

	private String terminalId;

	private Double money;

	/**
	 * Payment time as a Long, which getPayDateTime passes straight to new Date.
	 */
	private Long payTime;

	private Date creatTime;

	private String remark;

	private Date payDateTime;

	public BillOrder() {
		
		// Calls getAppInfo() four times and leaves orderId, money and both time fields null until
		// setters fill them.
		gameId = GoodSDK.getAppInfo().getGameId();
		channel = GoodSDK.getAppInfo().getChannel();
		subChannel = GoodSDK.getAppInfo().getChildChannel();
		platformId = GoodSDK.getAppInfo().getPlatformId();

	}

	/**
	 * Sets payTime and payDateTime on their own, and nothing checks that they describe the same
	 * instant.
	 */
	public BillOrder(Long orderId, String terminalId, Double money,
			Long payTime, Integer channel, Integer subChannel,
			Integer platformId, Integer gameId, Date creatTime, String remark,
			Date payDateTime) {

		this.orderId = orderId;
		this.terminalId = terminalId;
		this.money = money;
		this.payTime = payTime;
		this.channel = channel;
		this.subChannel = subChannel;
		this.platformId = platformId;
		this.gameId = gameId;
		this.creatTime = creatTime;
		this.remark = remark;
		this.payDateTime = payDateTime;

	}

	/**
	 * Takes the payment time only as a Date, so payTime stays null with this constructor.
	 */
	public BillOrder(Long orderId, String terminalId, Double money,
			Date payDateTime, Integer channel, Integer subChannel,
			Integer platformId, Integer gameId, Date creatTime, String remark) {

		this.orderId = orderId;
		this.terminalId = terminalId;
		this.money = money;
		this.payDateTime = payDateTime;
		this.channel = channel;
		this.subChannel = subChannel;
		this.platformId = platformId;
		this.gameId = gameId;
		this.creatTime = creatTime;
		this.remark = remark;

	}

	public Integer getChannel() {
		return channel;
	}

	public Date getCreatTime() {
		return new Date();
	}

	public Integer getGameId() {
		return gameId;
	}

	public Double getMoney() {
		return money;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Date getPayDateTime() {
		return new Date(this.getPayTime());
	}

	public Long getPayTime() {
		return payTime;
	}

	public Integer getPlatformId() {
		return platformId;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getSubChannel() {
		return subChannel;
	}

	public String getTerminalId() {
		return terminalId;

	}

	public void setChannel(Integer channel) {
		this.channel = channel;

	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}

	public void setGameId(Integer gameId) {
		this.gameId = gameId;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPayDateTime(Date payDateTime) {
		this.payDateTime = payDateTime;
	}

	public void setPayTime(Long payTime) {
		this.payTime = payTime;
	}

	public void setPlatformId(Integer platformId) {
		this.platformId = platformId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSubChannel(Integer subChannel) {

		this.subChannel = subChannel;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

}
