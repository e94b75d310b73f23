/*
 * Stand-in for the game billing SDK's GameInterface (outside code that ships as a jar with the
 * game). It holds the sound switch the game reads and the callback types the game implements;
 * nothing here charges or exits.
 */
package cn.telvebex.gamebilling.api;

public class GameInterface {
	/** Sound is always on. */
	public static boolean isMusicEnabled() {
		return true;
	}

	public interface BillingCallback {
		void onBillingSuccess();

		void onBillingFail();

		void onUserOperCancel();
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}
}
