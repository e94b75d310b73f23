/*
 * Stand-in for the SMS billing service's listener interface (outside code that ships as a jar
 * with the game). It holds only the callbacks the game implements.
 */
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String chargingPoint);

	void smsFail(String chargingPoint, int error);

	void smsCancel(String chargingPoint, int error);
}
