/*
 * Stand-in for the SMS billing service (outside code that ships as a jar with the game). No SMS
 * is sent: every charge answers unpaid, returning false and reporting smsFail. Only a test's own
 * call to succeedNextCharge() makes the next charge report smsOK.
 */
package cn.game189.sms;

import android.app.Activity;

public class SMS {
	/** Error code reported when the charge is not paid. */
	public static final int NOT_PAID = 1;

	private static boolean succeedNext = false;

	/** For tests only: the next checkFee reports smsOK instead of smsFail. */
	public static void succeedNextCharge() {
		succeedNext = true;
	}

	public static boolean checkFee(String chargingPoint, Activity activity, SMSListener listener,
			String feeCode, String tip, String okTip) {
		if (succeedNext) {
			succeedNext = false;
			listener.smsOK(chargingPoint);
		} else {
			listener.smsFail(chargingPoint, NOT_PAID);
		}
		return false;
	}
}
