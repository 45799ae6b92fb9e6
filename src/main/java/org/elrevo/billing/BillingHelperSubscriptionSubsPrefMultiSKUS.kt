/*
 * Sells and tracks subscriptions through the Play Billing client for four product IDs read from
 * string resources. The constructor calls initBilling, which fills the ID list and connects. Once
 * connected, the client fetches SKU details asynchronously, passing prices to the supplied price
 * callback, and scans cached purchases to set the stored subscription flag. purchaseProduct can
 * start a purchase only after those details arrive; its result comes back through
 * onPurchasesUpdated, which acknowledges and records it. Every ownership check compares against
 * list indices 0 to 3, so the list's fixed order is shared state.
 */
package org.elrevo.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.configs.FileDirectories
import org.elrevo.utilskotlin.Prefs

/**
 * The context must not be null: it is dereferenced with !! for prefs and resources, so a null
 * throws during construction. The activity is used only to host the purchase flow.
 */
class BillingHelperSubscriptionSubsPrefMultiSKUS(mContext: Context?, activity: Activity,priceIno:PriceInfo) : PurchasesUpdatedListener,AcknowledgePurchaseResponseListener {
    private val mContext: Context?
    private var mBillingClient: BillingClient? = null
    /**
     * Holds the product IDs in the order initBilling adds them. The checks read indices 0 to 3, so
     * fewer than four entries would throw IndexOutOfBoundsException.
     */
    private val mSkuList: MutableList<String>
    private var mLastPurchaseClickTime: Long = 0
    /**
     * Stays empty until the SKU details query succeeds, and purchaseProduct searches only this
     * list, so a purchase cannot start before then.
     */
    private var mSkuDetailsList: List<SkuDetails> = ArrayList()
    private var context: Context?
    private val prefs: Prefs
    private var res: Resources
    private var getthePriceInfo: PriceInfo

    private var theactivity: Activity


    /**
     * Runs after the property initializers declared above it, so mSkuDetailsList and
     * mBillingClient already hold their defaults here. Every field must be assigned before
     * initBilling, because it reads res, prefs and context.
     */
    init {

        mSkuList = ArrayList<String>()
        context = mContext
        theactivity = activity
        this.mContext = mContext
        prefs = Prefs(mContext!!)
        res = context!!.resources
        getthePriceInfo = priceIno
        initBilling()
    }

    /**
     * Appends to the list rather than replacing it, so a second call adds another four IDs after
     * the first. The checks still read only the first four. Each call also builds and connects a
     * new client.
     */
    fun initBilling() {
        mSkuList.add(res.getString(R.string.product_id_sudoku_subscribe_monthly))
        mSkuList.add(res.getString(R.string.product_id_sudoku_subscribe_threemonth))
        mSkuList.add(res.getString(R.string.product_id_sudoku_subscribe_yearly))
        mSkuList.add(res.getString(R.string.product_id_sudoku_subscribe_old))
        setupBillingClient()
        applyUpgrades()
    }

    private fun applyUpgrades() {

    }

    private fun setupBillingClient() {
        // enablePendingPurchases lets the client report pending purchases, which handlePurchase
        // only logs. setListener routes purchase results to onPurchasesUpdated on this instance.
        mBillingClient = BillingClient.newBuilder(context!!).enablePendingPurchases().setListener(this).build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any other setup result leaves prices unloaded and the flag unchanged, and
                // nothing here retries.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    //Upon Billing client connection check for user's purchases
                    prefs.setSubscriptionPurchase(false)
                    queryPurchaseList()
                    mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS);
                }
            }

            // Only logs. Later calls use a disconnected client until initBilling runs again.
            override fun onBillingServiceDisconnected() {
                Log.e(FileDirectories.APPTAG, "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Rebuilds the flag from cached subscription purchases. The flag is reset to false, then set
     * to true by any matching purchase. For example, one acknowledged yearly purchase gives true,
     * while an empty list or a null result leaves false.
     */
    fun queryPurchaseList() {
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)
        prefs.setSubscriptionPurchase(false)
        if (null != purchasesResult && null != purchasesResult.purchasesList) {
            val items: List<Purchase> = purchasesResult.getPurchasesList()!!

            for (purchase in items) {
                // Counts any acknowledged purchase of one of the four IDs; this branch tests the
                // acknowledged state, not the purchase state.
                if (purchase.isAcknowledged) {
                    Log.e(FileDirectories.APPTAG, purchase.getSku())

                    if (purchase.getSku().equals(mSkuList.get(0))
                            || purchase.getSku().equals(mSkuList.get(1))
                            || purchase.getSku().equals(mSkuList.get(2))
                            || purchase.getSku().equals(mSkuList.get(3))) {
                        Log.e(FileDirectories.APPTAG, " Product is subscribed")
                        prefs.setSubscriptionPurchase(true)
                    }
                }

                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.getSku().equals(mSkuList.get(0))
                            || purchase.getSku().equals(mSkuList.get(1))
                            || purchase.getSku().equals(mSkuList.get(2))
                            || purchase.getSku().equals(mSkuList.get(3)))
                    {
                        Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased")
                        // Covers purchases not yet acknowledged. Acknowledgement is asynchronous
                        // and reports to onAcknowledgePurchaseResponse, while applyPurchase sets
                        // the flag immediately without waiting for that response.
                        if (!purchase.isAcknowledged()) {
                            Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased but not acknowledged")
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                            applyPurchase(purchase)
                        }
                    }
                }
            }
            prefs.getSubscriptionPurchase()
        }
    }

    /**
     * Does the same acknowledgement pass as queryPurchaseList but does not clear the flag first.
     * It can only set the flag to true, through applyPurchase.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        val purchasesResult: Purchase.PurchasesResult? = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)

        if (null != purchasesResult && null != purchasesResult.purchasesList) {
            val items: List<Purchase> = purchasesResult.getPurchasesList()!!

            for (purchase in items) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.getSku().equals(mSkuList.get(0))
                            || purchase.getSku().equals(mSkuList.get(1))
                            || purchase.getSku().equals(mSkuList.get(2))
                            || purchase.getSku().equals(mSkuList.get(3)))
                    {
                        Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged()) {
                            Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased but not acknowledged")
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                            applyPurchase(purchase)
                        }
                    }
                }
            }
        }
    }

    private fun getAvailableProducts() { //To be called in Billing Client Setup finished successfully
        // If the client is not ready, no query is sent, no prices are delivered and
        // mSkuDetailsList stays as it was.
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(mSkuList)
                    .setType(BillingClient.SkuType.SUBS) //SkuType.SUB for subscription
                    .build()
            // The callback runs later. A successful result replaces mSkuDetailsList as a whole,
            // including entries for IDs that are not forwarded below.
            mBillingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mSkuDetailsList = skuDetailsList!!


                    if (null != mSkuDetailsList && !skuDetailsList.isEmpty()) {
                        for (skuDetails in skuDetailsList) {
                            val sku = skuDetails.getSku()
                            val price = skuDetails.getPrice()

                            // Only the monthly, three-month and yearly IDs are passed to the price
                            // callback. Details for the fourth ID are skipped here but stay in
                            // mSkuDetailsList, so purchaseProduct can still launch that purchase.
                            if (sku == res.getString(R.string.product_id_sudoku_subscribe_monthly)) {
                                Log.e(FileDirectories.APPTAG, " The price is " + price)
                                // Catching here means an exception from the callback for one SKU
                                // does not stop the others from being processed.
                                try {
                                    getthePriceInfo.ThePurchaseInfo(sku,price)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                            else if(sku == res.getString(R.string.product_id_sudoku_subscribe_threemonth))
                            {
                                Log.e(FileDirectories.APPTAG, " The price is " + price)
                                try {
                                    getthePriceInfo.ThePurchaseInfo(sku,price)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                            else if(sku == res.getString(R.string.product_id_sudoku_subscribe_yearly))
                            {
                                Log.e(FileDirectories.APPTAG, " The price is " + price)
                                try {
                                    getthePriceInfo.ThePurchaseInfo(sku,price)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                }
                            }
                        }
                        Log.e(FileDirectories.APPTAG, " SKU Detailist is not emptry")
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e(FileDirectories.APPTAG, " onPurchasesUpdated Called")
        // Any non-OK code, such as a user cancel, or a null list shows the problem toast and
        // handles no purchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        Log.e(FileDirectories.APPTAG, " Handle purchase called")
        // A purchased item is acknowledged if needed and then applied without waiting for the
        // acknowledgement. For example, an already acknowledged monthly purchase goes straight to
        // applyPurchase.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            Log.e(FileDirectories.APPTAG, " The subscription purchased ")
            if (!purchase.isAcknowledged()) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            applyPurchase(purchase)
        }
        // A pending purchase is only logged, and the flag stays unchanged until a later update
        // reports it as PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.e(FileDirectories.APPTAG, " The subscription is pending / purchase not compleated")
        }
    }

    /**
     * Receives the result of every acknowledgePurchase call in this class. The success message
     * appears only for OK; other codes show nothing.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the flag for one of the four IDs and never clears it. Any other ID leaves the flag as
     * it was.
     */
    private fun applyPurchase(purchase: Purchase) {
        val sku = purchase.getSku()
        if (sku == mSkuList[0] || sku == mSkuList[1] || sku == mSkuList[2] || sku == mSkuList[3]) {
            prefs.setSubscriptionPurchase(true)
        }
        prefs.getSubscriptionPurchase()
    }

    /**
     * Delegates to the acknowledgement pass, so unlike queryPurchaseList it leaves an existing
     * true flag in place.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    /**
     * Keeps the client reference; nothing in this class reconnects it afterwards.
     */
    fun endConnection() {
        mBillingClient?.endConnection()
    }


    /**
     * Searches the loaded details for an exact ID match and launches the billing flow for the
     * first match. The result comes back through onPurchasesUpdated. An ID that is not in the list
     * does nothing and logs nothing.
     */
    fun purchaseProduct(sku:String) {
        //look up the selected product in the loaded SKU details

        if (!mSkuDetailsList.isEmpty()) {

            for (skuDetails in mSkuDetailsList) {

                // Logs once for each element checked, not once per call.
                Log.e(FileDirectories.APPTAG, " SKUDetailsList size is " + mSkuDetailsList.size)
                if(sku.equals(skuDetails.sku))
                {
                    Log.e(FileDirectories.APPTAG, " SKU found" )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()
                    mBillingClient!!.launchBillingFlow(theactivity, billingFlowParams)

                    return
                }

            }

        } else {

            Log.e(FileDirectories.APPTAG, " Purchasebutton skudetails is empty" )
        }
    }

}
