/*
 * Creates, shows and dismisses the five purchase dialogs (pay, confirm, order, exit, result),
 * building each from size parameters supplied by DialogFactory and passing it a reference back to
 * this manager. The order held in purchaseInfo supplies the fields shown by the pay, confirm and
 * order dialogs, while the result dialog builds its own two-field order. Handlers and the purchase
 * callback are only stored here and read back through getters. The pay dialog is kept and reused
 * across calls, the others are rebuilt on every show, and dismissAllDialogs closes all of them and
 * drops their references.
 */
package mm.sms.purchasesdk.dialog;

import android.content.Context;
import android.os.Handler;

import mm.sms.purchasesdk.PurchaseCallback;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.order.PurchaseInfo;
import mm.sms.purchasesdk.order.PurchaseOrder;
import mm.sms.purchasesdk.util.ContextProvider;

public class DialogManager {
	/**
	 * The only dialog reused between show calls; the other four fields are replaced each time
	 * their show method runs.
	 */
	private PayDialog payDialog = null;
	private ConfirmDialog confirmDialog = null;
	private OrderDialog orderDialog = null;
	private ExitDialog exitDialog = null;
	private ResultDialog resultDialog = null;

	private Handler messageHandler;
	private Handler callbackHandler;
	private PurchaseCallback purchaseCallback;

	private PurchaseInfo purchaseInfo;
	/**
	 * The order whose fields were last pushed into a dialog, re-read from purchaseInfo on each
	 * show.
	 */
	private PurchaseOrder currentOrder;
	private DialogFactory dialogFactory;

	private Context mContext;
	private final String TAG = "DialogManager";
	private final String emptyString = "";

	/**
	 * 统一支付SDK，Dialog统一管理类
	 * 负责显示所有的dialog
	 * @param context
	 */
	public DialogManager(Context context) {
		dialogFactory = new DialogFactory(context);
		mContext = context;
		// Sets the shared dialog style before any dialog is built from the factory's parameters.
		initDialogStyle(1);
	}

	public void initDialogStyle(int phoneType){
		// Writes the default style values into DialogConstants, which every dialog built
		// afterwards shares.
		DialogConstants.setStyle(DialogConstants.DEFAULT_STYLE, DialogConstants.DEFAULT_STYLE_VALUES);
	}

	public void setMessageHandler(Handler messageHandler) {
		this.messageHandler = messageHandler;
	}

	public Handler getMessageHandler() {
		return messageHandler;
	}

	public Handler getCallbackHandler() {
		return callbackHandler;
	}

	public void setCallbackHandler(Handler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	public PurchaseCallback getPurchaseCallback() {
		return purchaseCallback;
	}

	public void setPurchaseCallback(PurchaseCallback purchaseCallback) {
		this.purchaseCallback = purchaseCallback;
	}

	public PurchaseInfo getPurchaseInfo() {
		return purchaseInfo;
	}

	public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
		this.purchaseInfo = purchaseInfo;
	}

	public void showPayDialog() {
		// Parameters are fetched on every call but only used when the pay dialog is first created.
		DialogParams dp = dialogFactory.getDialogParams(DialogConstants.PAYBOARD);
		if (null == payDialog) {
			// A width or height of -1 selects the constructor taking android.R.style.Theme; for
			// example width 480 and height -1 takes the themed branch.
			if (dp.getHeight() != -1 && dp.getWidth() != -1) {
				payDialog = new PayDialog(mContext, dp, DialogManager.this);
			} else {
				payDialog = new PayDialog(mContext, dp,
						android.R.style.Theme, DialogManager.this);
			}

			// Fields are set only when an order exists; otherwise the dialog is shown without
			// them.
			if (this.purchaseInfo != null
					&& this.purchaseInfo.getOrder() != null) {
				currentOrder = this.purchaseInfo.getOrder();
				payDialog.setFields(currentOrder.getFields());
			}
		} else {
			// A pay dialog already on screen only gets its fields refreshed and is not shown
			// again; a hidden one falls through to show() with the fields it already had.
			if (payDialog.isShowing()) {
				if (this.purchaseInfo != null
						&& this.purchaseInfo.getOrder() != null) {
					currentOrder = this.purchaseInfo.getOrder();
					payDialog.setFields(currentOrder.getFields());
				}
				return;
			}
		}
		payDialog.show();
	}

	public void showExitDialog() {
		DialogParams dp = dialogFactory.getDialogParams(DialogConstants.EXITBOARD);
		// Replaces the stored context with the one from ContextProvider, so every dialog built
		// afterwards, including a pay dialog created later, uses that context.
		mContext = ContextProvider.getContext();
		if (dp.getHeight() != -1 && dp.getWidth() != -1) {
			exitDialog = new ExitDialog(mContext, dp, DialogManager.this);
		} else {
			exitDialog = new ExitDialog(mContext, dp, android.R.style.Theme,
					DialogManager.this);
		}
		exitDialog.show();
	}

	public void showConfirmDialog() {
		mContext = ContextProvider.getContext();
		DialogParams dp = dialogFactory.getDialogParams(DialogConstants.CONFIRMBOARD);
		if (dp.getHeight() != -1 && dp.getWidth() != -1) {
			confirmDialog = new ConfirmDialog(mContext, dp, DialogManager.this);
		} else {
			confirmDialog = new ConfirmDialog(mContext, dp,
					android.R.style.Theme, DialogManager.this);
		}

		if (this.purchaseInfo != null && this.purchaseInfo.getOrder() != null) {
			currentOrder = this.purchaseInfo.getOrder();
			confirmDialog.setFields(currentOrder.getFields());
		}
		confirmDialog.show();

	}

	public void showOrderDialog() {
		mContext = ContextProvider.getContext();
		DialogParams dp = dialogFactory.getDialogParams(DialogConstants.ORDERBOARD);
		if (dp.getHeight() != -1 && dp.getWidth() != -1) {
			orderDialog = new OrderDialog(mContext, dp, DialogManager.this);
		} else {
			orderDialog = new OrderDialog(mContext, dp, android.R.style.Theme,
					DialogManager.this);
		}
		// Requires purchaseInfo and its order to be set beforehand; if either is null this line
		// throws NullPointerException.
		currentOrder = this.purchaseInfo.getOrder();
		orderDialog.setFields(currentOrder.getFields());
		orderDialog.show();
	}

	public void showPayResult(int resultCode) {
		// A new order holding only the two result rows, separate from the purchase's own order.
		PurchaseOrder purchaseOrder = new PurchaseOrder();
		ResultField rf;
		ResultField rm;
		{
			rf = new ResultField();
			rf.key = "Result";
			rf.label = "结果：";

			rm = new ResultField();
			rm.key = "ResultMSG";
			rm.label = "结果信息：";
		}
		DialogParams dp = dialogFactory.getDialogParams(DialogConstants.RESULTBOARD);

		// The first row's text is fixed; only the second row changes with resultCode, through
		// PurchaseCode.getDescription.
		rf.mValue = "支付请求发送成功";
		rm.mValue = "" + PurchaseCode.getDescription(resultCode);

		mContext = ContextProvider.getContext();
		if (dp.getHeight() != -1 && dp.getWidth() != -1) {
			resultDialog = new ResultDialog(mContext, dp, DialogManager.this);
		} else {
			resultDialog = new ResultDialog(mContext, dp,
					android.R.style.Theme, DialogManager.this);
		}

		// Keys and fields are registered in the same sequence, Result then ResultMSG.
		purchaseOrder.addKey(rf.key);
		purchaseOrder.putField(rf.key, rf);
		purchaseOrder.addKey(rm.key);
		purchaseOrder.putField(rm.key, rm);

		resultDialog.setFields(purchaseOrder.getFields());
		resultDialog.show();
	}

	/**
	 * Dismisses only a showing dialog and keeps the reference, so showPayDialog can show the same
	 * instance again.
	 */
	public void dismissPayDialog() {
		if (null != payDialog) {
			if (payDialog.isShowing()) {
				payDialog.dismiss();
			}
		}
	}

	public void dismissOrderDialog() {
		if (null != orderDialog) {
			if (orderDialog.isShowing()) {
				orderDialog.dismiss();
			}
		}
	}

	public void dismissConfirmDialog() {
		if (null != confirmDialog) {
			if (confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}
		}
	}

	public void dismissExitDialog() {
		if (null != exitDialog) {
			if (exitDialog.isShowing()) {
				exitDialog.dismiss();
			}
		}
	}

	/**
	 * Unlike the single dismiss methods, this one also closes the result dialog and clears every
	 * reference, so the next showPayDialog builds a new pay dialog.
	 */
	public void dismissAllDialogs() {
		if (null != payDialog) {
			if (payDialog.isShowing()) {
				payDialog.dismiss();
			}
		}
		if (null != confirmDialog) {
			if (confirmDialog.isShowing()) {
				confirmDialog.dismiss();
			}
		}
		if (null != resultDialog) {
			if (resultDialog.isShowing()) {
				resultDialog.dismiss();
			}
		}
		if (null != orderDialog) {
			if (orderDialog.isShowing()) {
				orderDialog.dismiss();
			}
		}
		if (null != exitDialog) {
			if (exitDialog.isShowing()) {
				exitDialog.dismiss();
			}
		}
		payDialog = null;
		confirmDialog = null;
		resultDialog = null;
		orderDialog = null;
		exitDialog = null;
	}

}
