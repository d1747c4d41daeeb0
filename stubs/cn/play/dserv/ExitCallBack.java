package cn.play.dserv;

/**
 * Stand-in for China Telecom's game service callback (the SDK is not on any registry).
 */
public interface ExitCallBack {
	public void exit();

	public void cancel();
}
