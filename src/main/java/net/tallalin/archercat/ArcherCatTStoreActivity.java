/*
 * Runs a single in-app purchase through the IAP library's dialog and reports the outcome to the
 * static ArcherCat instance. onCreate configures and initialises the library, then opens the
 * purchase dialog for the item id passed in the launching intent. Listener callbacks post delayed
 * messages to a handler on this activity, which calls the success or failure method on archerCat
 * and then finishes the activity. onDestroy reports a failure when no result was delivered, so the
 * caller still hears an outcome when the activity closes without one.
 */
package net.tallalin.archercat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class ArcherCatTStoreActivity extends IAPActivity  {
	/**
	 * Shared by every instance and dereferenced on each result path, so it must be set before this
	 * activity is started.
	 */
	public static ArcherCat archerCat = null;
	private String AppID = "YOUR_TSTORE_APP_ID";	//TStore App ID
    private String PID = null;     //Store Item ID
	private String BP_IP = null;
	private int BP_Port = 0;
	private String pName = null;
	private String pTid = null;
	private String pBpinfo = null;
	private final static int HANDLER_PURCHASE_SUCCESS = 1;
	private final static int HANDLER_PURCHASE_FAILED = 2;
	private Handler mHandler = null;
	// Set once a purchase result has been delivered to archerCat
	private boolean didSentResult = false;	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Item id to buy, read from the "pid" extra of the launching intent; it stays null if the
        // extra is absent.
        PID = intent.getStringExtra("pid");
        didSentResult = false;
        
        IAPLibSetting IAPSetting= new IAPLibSetting();
        IAPSetting.AppID				= AppID;
        IAPSetting.BP_IP				= BP_IP;
        IAPSetting.BP_Port			= BP_Port;
        IAPSetting.ClientListener		= mClientListener;
        
        // An initialisation exception is only printed; creation continues and the purchase dialog
        // is still requested.
        try {
			IAPLibInit(IAPSetting);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // Built before the purchase dialog opens, since the listener callbacks post their results
        // to this handler.
        mHandler = new Handler(){
        	@Override
        	public void handleMessage(Message msg) {
        		switch(msg.what){
        		case HANDLER_PURCHASE_SUCCESS:
        			archerCat.onPurchaseSuccedded();
        			didSentResult = true;
        			break;
        		case HANDLER_PURCHASE_FAILED:
                	archerCat.onPurchaseFailed();
                	didSentResult = true;
        			break;
        		}
                // Runs for every message, so any message closes the activity; the flag is set
                // first, so the following onDestroy does not report a second failure.
                ArcherCatTStoreActivity.this.finish();
        	};
        };
        // pName, pTid and pBpinfo are never assigned in this class, so the dialog receives null
        // for each.
        popPurchaseDlg(PID, pName, pTid, pBpinfo);
    }
    
    @Override
    public void onDestroy() {
    	// Closing without a delivered result counts as a failed purchase
    	if(!didSentResult) {
        	archerCat.onPurchaseFailed();
    	}
    	
    	super.onDestroy();
    }
    
    IAPLib.OnClientListener mClientListener = 
			new IAPLib.OnClientListener() {
		@Override
		public Boolean onItemQueryComplete() {
			return true;
		}
		
		@Override
		public void onItemPurchaseComplete() {			
            Toast toast = Toast.makeText(ArcherCatTStoreActivity.this, "\u63f4\u0449\u2113\ufffd\uc17f\u7337\ufffd", Toast.LENGTH_LONG);			
            toast.show();
            
            Message msg = new Message();
            msg.what = HANDLER_PURCHASE_SUCCESS;
            // Delivered about 1000 ms after this callback; the handler then calls
            // onPurchaseSuccedded, sets the flag and finishes the activity.
            mHandler.sendMessageDelayed(msg, 1000);
		}
		
		@Override
		public void onItemAuthInfo(ItemAuthInfo itemAuth) {			
		}
		
		@Override
		public void onItemUseQuery(ItemUse itemUse) {		
		}
		
		@Override
		public void onPurchaseDismiss() {		
		}
		
		@Override
		public void onJoinDialogCancel() {

		      Message msg = new Message();
		      msg.what = HANDLER_PURCHASE_FAILED;
		      mHandler.sendMessageDelayed(msg, 1000);
		}
		
		@Override
		public void onError(int error, int detailCode) {
			// No case posts a message, so an error leaves the activity open; if it is later
			// destroyed, onDestroy reports the failure.
			switch(error) {
			case IAPLib.ERROR_USER_CANCEL_PAY:
				break;
			case IAPLib.ERROR_MOBILE_FAILED_UNAVALABLE_ITEM:
				break;
			case IAPLib.ERROR_MOBILE_FAILED_UNKNOWN_INFO:
				break;
			case IAPLib.ERROR_NO_NETWORK:
				// 네트워크 단절
				break;
			case IAPLib.ERROR_UNKNOWN_SERVER_DATA:
				break;
			case IAPLib.ERROR_QUERY_NETWORK_PROCESSED:
				// 결제 진행중..
				break;
			case IAPLib.ERROR_NEED_UPGRADE_VERSION:	
				// 업데이트 버젼 필요
				break;
			case IAPLib.ERROR_INVALID_APPID:
				break;			            
			case IAPLib.ERROR_INVALID_CALL:
				break;
			}
		}
		
		@Override
		public void onDlgError() {
            Toast toast = Toast.makeText(ArcherCatTStoreActivity.this, "\u63f4\u0449\u2113\u4ee5\ubb10\ub592", Toast.LENGTH_LONG);			
            toast.show();
            
            Message msg = new Message();
            msg.what = HANDLER_PURCHASE_FAILED;
            mHandler.sendMessageDelayed(msg, 1000);
		}
		
		@Override
		public void onDlgPurchaseCancel() {
            Toast toast = Toast.makeText(ArcherCatTStoreActivity.this, "\u63f4\u0449\u2113\u4ee5\ubb10\ub592", Toast.LENGTH_LONG);			
            toast.show();
            
            Message msg = new Message();
            msg.what = HANDLER_PURCHASE_FAILED;
            mHandler.sendMessageDelayed(msg, 1000);
		}
		
		public void onDlgAutoPurchaseInfoCancel() {
		}
		
		@Override
		public void onWholeQuery(ItemAuth[] items) {
		}
	};
    
    /**
     * Shows msg as a long toast in the given context.
     */
    public void ShowToast(Context ctx, String msg){
        Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
