/*
 * Robolectric tests launch the game from its launcher intent, buy an item through the store
 * activity, and then check the toast, whether the store finishes, and the saved flag.
 * IAPActivity.paid decides whether the stub completes or cancels the purchase. unpay resets that
 * static flag after each test so that it cannot carry over into the next one.
 */
package net.tallalin.archercat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.feelingk.iap.IAPActivity;
import java.time.Duration;
import net.tallalin.archercatpa.ArcherCatPa;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArcherCatTest {

	@After
	public void unpay() {
		IAPActivity.paid = false;
	}

	private static ArcherCat start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.tallalin.archercatpa");
		// The launcher intent only names the class, so start loads the class by name, builds it as
		// an Activity and casts the result to ArcherCat.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (ArcherCat) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Activity buy(ArcherCat game, String pid) {
		game.purchase(pid);
		Intent sent = shadowOf(game).getNextStartedActivity();
		Activity store = Robolectric.buildActivity(ArcherCatTStoreActivity.class, sent).setup().get();
		// Idling the main looper for a second runs any tasks the store posted or delayed before
		// the test inspects it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return store;
	}

	@Test
	public void launcherStartsTheGame() throws Exception {
		assertTrue(start() instanceof ArcherCatPa);
	}

	@Test
	public void unpaidPurchaseBuysNothing() throws Exception {
		ArcherCat game = start();
		Activity store = buy(game, "arrows");
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(store.isFinishing());
		assertFalse(game.isPurchased("arrows"));
	}

	@Test
	public void paidPurchaseStaysBought() throws Exception {
		IAPActivity.paid = true;
		assertTrue(buy(start(), "arrows").isFinishing());
		// A fresh launch reads the same preferences, so this shows that the flag outlived the
		// first instance.
		ArcherCat relaunched = start();
		assertTrue(relaunched.isPurchased("arrows"));
		assertFalse(relaunched.isPurchased("bow"));
	}
}
