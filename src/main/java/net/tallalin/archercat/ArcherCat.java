/*
 * Opens the store activity for an item and keeps that item's id pending until the store calls
 * back. A success saves the id as a true flag in this activity's private preferences.
 */
package net.tallalin.archercat;

import android.app.Activity;
import android.content.Intent;

public class ArcherCat extends Activity {
	// Store item id of the purchase in progress
	private String pendingPid = null;

	public void purchase(String pid) {
		ArcherCatTStoreActivity.archerCat = this;
		pendingPid = pid;
		Intent intent = new Intent(this, ArcherCatTStoreActivity.class);
		intent.putExtra("pid", pid);
		startActivity(intent);
	}

	public void onPurchaseSuccedded() {
		// Relies on purchase having run first, so that pendingPid holds the item being bought.
		getPreferences(MODE_PRIVATE).edit().putBoolean(pendingPid, true).commit();
		pendingPid = null;
	}

	public void onPurchaseFailed() {
		pendingPid = null;
	}

	public boolean isPurchased(String pid) {
		return getPreferences(MODE_PRIVATE).getBoolean(pid, false);
	}
}
