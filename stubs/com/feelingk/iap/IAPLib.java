// Stand-in for the T Store in-app purchase library: no network, no dialog.
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
    public static final int ERROR_USER_CANCEL_PAY = 1;
    public static final int ERROR_MOBILE_FAILED_UNAVALABLE_ITEM = 2;
    public static final int ERROR_MOBILE_FAILED_UNKNOWN_INFO = 3;
    public static final int ERROR_NO_NETWORK = 4;
    public static final int ERROR_UNKNOWN_SERVER_DATA = 5;
    public static final int ERROR_QUERY_NETWORK_PROCESSED = 6;
    public static final int ERROR_NEED_UPGRADE_VERSION = 7;
    public static final int ERROR_INVALID_APPID = 8;
    public static final int ERROR_INVALID_CALL = 9;

    public interface OnClientListener {
        Boolean onItemQueryComplete();
        void onItemPurchaseComplete();
        void onItemAuthInfo(ItemAuthInfo itemAuth);
        void onItemUseQuery(ItemUse itemUse);
        void onPurchaseDismiss();
        void onJoinDialogCancel();
        void onError(int error, int detailCode);
        void onDlgError();
        void onDlgPurchaseCancel();
        void onWholeQuery(ItemAuth[] items);
    }
}
