/*
 * Opens the purchase screen through the shop's equip button for an item that is not owned, and
 * checks each way that screen can end. If the full version is not activated, the screen closes
 * with a notice and no dialog. A failed or cancelled charge leaves the item locked and unsaved. A
 * charge made to succeed with SMS.succeedNextCharge unlocks and saves the item; without that call,
 * every charge reports failure code 1.
 */
package ct.fee;

import static com.eldetro.jidudiexue.LevelSelectTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.game189.sms.SMS;

import com.eldetro.jidudiexue.Cun;
import com.eldetro.jidudiexue.GameTest;
import com.eldetro.jidudiexue.MC;

@RunWith(RobolectricTestRunner.class)
public class CtFeeActivityTest extends GameTest {

	/** Taps the equip button and returns the purchase screen it opens. */
	Activity buy(String item) {
		// Remembers the current front screen so that a purchase screen left over from an earlier
		// buy is not taken for the new one.
		Activity before = h.front;
		h.tap(50, 240);
		assertTrue(h.waitFor(() -> h.front instanceof CtFeeActivity && h.front != before, 2000));
		// The "GouMai" extra names the item being bought.
		assertEquals(item, h.front.getIntent().getStringExtra("GouMai"));
		return h.front;
	}

	@Test
	public void notActivatedClosesWithNotice() {
		toShop();
		h.tap(436, 295);
		Activity fee = buy("Shoulei");
		assertEquals("请激活完整版后再购买道具。", ShadowToast.getTextOfLatestToast());
		// The screen finishes on its own and shows no dialog, and the grenade count stays 0.
		assertTrue(fee.isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, Cun.jihuoShoulei);
	}

	@Test
	public void unpaidCancelAndPaid() {
		// Marks the full version as activated, so that buying is allowed.
		pref("jihuo", 1);
		toShop();
		h.tap(300, 295);
		Activity fee = buy("LR 300 ML");
		// Confirming without succeedNextCharge makes the charge fail with code 1.
		h.ok();
		assertEquals("计费失败!计费点:LR 300 ML 错误码:1", ShadowToast.getTextOfLatestToast());
		assertTrue(fee.isFinishing());
		assertFalse(zb.jiqiangsuo[0]);
		assertEquals(0, pref("jiqiangdengji1"));

		fee = buy("LR 300 ML");
		h.cancel();
		assertTrue(fee.isFinishing());
		assertFalse(zb.jiqiangsuo[0]);

		buy("LR 300 ML");
		SMS.succeedNextCharge();
		h.ok();
		assertEquals("道具LR 300 ML购买成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(zb.jiqiangsuo[0]);
		assertEquals(2, pref("jiqiangdengji1"));
		// now owned: the button equips it
		h.tap(50, 240);
		h.pause(300);
		assertTrue(h.front == h.mid);
	}
}
