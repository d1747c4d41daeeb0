/*
 * Hosts the cocos2d-x game activity and the bridge from Lua to the operator billing SDKs. onCreate
 * loads the Lua bridge, reads the SIM operator code, starts the native helpers, the DCAgent
 * analytics and JPushInterface push agents, and then the billing layer. The static pay method maps
 * a charge code and that operator code to an item id and amount, hands them to PayPlatform, and
 * reports the outcome to a Lua function on the GL thread. pay depends on s_instance and
 * operatorLuaID, so it needs onCreate to have run first. The back key and exitGame both end the
 * process through a billing SDK's exit dialog.
 */
package com.ralrinor.mario;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.jpush.android.api.JPushInterface;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.dataeye.DCAgent;
import com.ralrinor.mario.lua.Lua;
import com.ralrinor.mario.pay.PayListener;
import com.ralrinor.mario.pay.PayPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.cocos2dx.utils.PSNetwork;

public class Mario extends Cocos2dxActivity {
	/**
	 * Set in onCreate; static so that the static pay method and its callbacks can reach the live
	 * activity.
	 */
	static Cocos2dxActivity s_instance = null;

	/**
	 * Fetched by setMusic on its first call and reused after that.
	 */
	private static AudioManager audioManager = null;

	public static PayPlatform payPlatform;

	public static String s_cover = "";

	//手机SIM卡运营商 1:中国移动  2:中国电信  3:中国联通
	public static int operatorLuaID;
	
	static {
		// Runs once when the class loads, so the native game library is in place before onCreate
		// and the GL view use it.
		System.loadLibrary("game");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		s_instance = this;

		// Built only for its side effects; the new object is not stored here.
		new Lua(this, this);

		// Must come before PayPlatform.init, which reads operatorLuaID to pick the billing SDK;
		// pay also branches on this value for every purchase.
		operatorLuaID = Lua.checkSIM();

		PSNative.init(this);
		PSNetwork.init(this);

		// dataeye
		DCAgent.initConfig(this,"YOUR_DATAEYE_APP_ID","23");
		
		/***************极光推送SDK 初始化动作*************/
		// 极光推送集成
        JPushInterface.init(this);
        /*****************************/

		// keep screen on
		keepScreenOn();

		payPlatform = new PayPlatform();
		// Runs last, after operatorLuaID is set, and passes this activity, which PayPlatform keeps
		// for later billing calls.
		PayPlatform.init(this);
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData){
		super.onActivityResult(pRequestCode, pResultCode, pData);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config chooser asks for 5, 6 and 5 bits of red, green and blue, no alpha, a 16-bit
		// depth buffer and an 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Mario should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	private void keepScreenOn()
	{
		// The flag keeps the display awake only while this window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	@Override
	protected void onResume() {
		// Each agent's resume call here is paired with a pause call in onPause, so both agents see
		// matching session starts and ends.
		super.onResume();

		//dataeye
		DCAgent.onResume(this);
		
		/**********************极光推送SDK==onResume*************************/
		// 极光推送集成
        JPushInterface.onResume(this);
        /*****************************/
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		//dataeye
		DCAgent.onPause(this);
		
		/***********************极光推送SDK==onPause************************/
		// 极光推送集成
        JPushInterface.onPause(this);
        /*****************************/
	}

	/**
	 * chargeCode must be a decimal integer string, or parseInt throws before any billing starts.
	 * For example, code "3" with operator 2 gives item "5168924" and amount 6. Any pair with no
	 * branch below, such as code 8 with operator 3, code 12 with operator 2, or an operator code
	 * outside 1 to 3, keeps the defaults and bills item "001" for 27.
	 */
	public static void pay(final int luaFunctionId, String chargeCode) {

		// These defaults equal the operator 1 values for code 1, so unmatched codes fall back to
		// that item.
		String itemID = "001";
		double itemCount = 27;
		
		int pointInt = Integer.parseInt(chargeCode);
		// Codes 1 to 7 have entries for operators 1, 2 and 3, codes 8 to 11 only for operators 1
		// and 2, and code 12 only for operator 1.
		if (pointInt == 1) {
			if (operatorLuaID == 1) {
				System.out.print("===========3000金币============" + chargeCode);
				itemID = "001";
				itemCount = 27;
			} else if(operatorLuaID == 2) {
				System.out.print("===========3000金币============" + chargeCode);
				itemID = "5168922";
				itemCount = 30;
			} else if (operatorLuaID == 3) {
				itemID = "021";
				itemCount = 1500;
			}
		} else if (pointInt == 2) {
			if (operatorLuaID == 1) {
				System.out.print("============1200金币============" + chargeCode);
				itemID = "002";
				itemCount = 12;
			} else if(operatorLuaID == 2) {
				System.out.print("===========1200金币============" + chargeCode);
				itemID = "5168923";
				itemCount = 12;
			} else if (operatorLuaID == 3) {
				itemID = "014";
				itemCount = 600;
			}
		} else if (pointInt == 3) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===3====600金币==========" + chargeCode);
				itemID = "003";
				itemCount = 7;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===3====600金币==========" + chargeCode);
				itemID = "5168924";
				itemCount = 6;
			} else if (operatorLuaID == 3) {
				itemID = "022";
				itemCount = 200;
			}
		} else if (pointInt == 4) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===4======300钻石========" + chargeCode);
				itemID = "004";
				itemCount = 25;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===4======300钻石========" + chargeCode);
				itemID = "5168925";
				itemCount = 30;
			} else if (operatorLuaID == 3) {
				itemID = "023";
				itemCount = 1500;
			}
		} else if (pointInt == 5) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===5======120钻石========" + chargeCode);
				itemID = "005";
				itemCount = 10;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===4======120钻石========" + chargeCode);
				itemID = "5168926";
				itemCount = 12;
			} else if (operatorLuaID == 3) {
				itemID = "017";
				itemCount = 600;
			}
		} else if (pointInt == 6) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===6=======60钻石=======" + chargeCode);
				itemID = "006";
				itemCount = 5;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===4======60钻石========" + chargeCode);
				itemID = "5168927";
				itemCount = 6;
			} else if (operatorLuaID == 3) {
				itemID = "024";
				itemCount = 200;
			}
		} else if (pointInt == 7) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===7======超值装备礼包========" + chargeCode);
				itemID = "009";
				itemCount = 29;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===7======超值装备礼包========" + chargeCode);
				itemID = "5168930";
				itemCount = 29;
			} else if (operatorLuaID == 3) {
				itemID = "025";
				itemCount = 1900;
			}
		} else if (pointInt == 8) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===8======实惠礼包========" + chargeCode);
				itemID = "007";
				itemCount = 30;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===8======实惠礼包========" + chargeCode);
				itemID = "5168928";
				itemCount = 30;
			}
		} else if (pointInt == 9) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===9========首充礼包======" + chargeCode);
				itemID = "008";
				itemCount = 2;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===9========首充礼包======" + chargeCode);
				itemID = "5168929";
				itemCount = 2;
			}
		} else if (pointInt == 10) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===10======道具礼包========" + chargeCode);
				itemID = "010";
				itemCount = 4;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===4======道具礼包========" + chargeCode);
				itemID = "5168931";
				itemCount = 4;
			}
		} else if (pointInt == 11) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===11=======超值道具礼包=========" + chargeCode);
				itemID = "011";
				itemCount = 6;
			} else if(operatorLuaID == 2) {
				System.out.print("fuck===4======超值道具礼包========" + chargeCode);
				itemID = "5168932";
				itemCount = 6;
			}
		} else if (pointInt == 12) {
			if (operatorLuaID == 1) {
				System.out.print("fuck===12=======0.1新手礼包=========" + chargeCode);
				itemID = "30000895304112";
				// The only fractional amount, which is why itemCount is a double rather than an
				// int.
				itemCount = 0.01;
			}
		}

		// The role id and name passed here are fixed strings. The listener is called from the
		// billing SDK's callback, so each branch shows its toast and then moves to the GL thread,
		// where the Lua state lives, before calling Lua.
		PayPlatform.dopay(s_instance, "role1", "sdk", itemID, itemCount,new PayListener() {
			@Override
			public void onSuccess() {
				Toast.makeText(s_instance, "充值成功",Toast.LENGTH_SHORT).show();
				
				s_instance.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "success");
							// Released right after its single call, so each Lua function id is
							// used for exactly one result, success or fail.
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
						}
					});
			}

			@Override
			public void onFail() {
				Toast.makeText(s_instance, "充值失败",Toast.LENGTH_SHORT).show();
				
				s_instance.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							// Same order as the success branch: call Lua with the result, then
							// release the handle.
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "fail");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
						}
					});
			}

		});
	}


	/**
	 * Back is consumed here and turned into the CheckTool exit dialog; every other key goes to the
	 * default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			s_instance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						CheckTool.exit(s_instance, new ExitCallBack(){

								public void exit() {

									// Confirming ends the whole process, not just this activity.
									System.exit(0);

								}

								// Cancelling leaves the game running, with nothing to undo.
								public void cancel() {

								}});
					}});
			// Returning true stops the default back handling from also closing the activity.
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	/**
	 * Exits through the billing SDK's own confirm dialog. Confirming finishes the activity and
	 * then ends the process; cancelling only shows a toast.
	 */
	public void exitGame() {
		GameInterface.exit(s_instance,
						   new GameInterface.GameExitCallback() {
							   @Override
							   public void onConfirmExit() {
								   s_instance.finish();
								   System.exit(0);
							   }

							   @Override
							   public void onCancelExit() {
								   Toast.makeText(s_instance,
												  "取消退出",
												  Toast.LENGTH_SHORT).show();
							   }
						   }
							);
	}

	/**
	 * Makes the mute state of the music stream follow the billing SDK's music setting, muting it
	 * when that setting is off.
	 */
	public void setMusic() {
		if (audioManager == null) {
			audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		}
		if (GameInterface.isMusicEnabled()) {
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
		} else {
			audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}
	}
}
