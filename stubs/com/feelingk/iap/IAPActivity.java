// Stand-in for the T Store in-app purchase library: no network, no dialog.
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {
    // Answers unpaid; set by tests alone to report a completed purchase.
    public static boolean paid = false;
    private IAPLibSetting setting = null;

    public void IAPLibInit(IAPLibSetting setting) {
        this.setting = setting;
    }

    public void popPurchaseDlg(String pid, String name, String tid, String bpinfo) {
        if (paid) {
            setting.ClientListener.onItemPurchaseComplete();
        } else {
            setting.ClientListener.onDlgPurchaseCancel();
        }
    }
}
