// Stand-in for the T Store in-app purchase library: no network, no dialog.
package com.feelingk.iap.net;

public class ItemAuth {
}
