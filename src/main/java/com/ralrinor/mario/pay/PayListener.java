/*
 * Receives a purchase outcome: onSuccess once paid, onFail when billing fails.
 */
package com.ralrinor.mario.pay;

/**
 * 支付结果回调
 */
public interface PayListener {
	public void onSuccess();

	public void onFail();
}
