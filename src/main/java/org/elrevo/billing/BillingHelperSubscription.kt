/*
 * Manages a Google Play Billing subscription for the one product id given to the constructor, and
 * stores whether it is owned through Prefs. Construction connects the BillingClient. Once setup
 * reports OK, the product details are fetched asynchronously into mSkuDetailsList and the cached
 * subscriptions are scanned to set the purchased flag. purchaseProduct can start a purchase only
 * after those details have arrived. Results return through onPurchasesUpdated, which acknowledges
 * new purchases and marks the flag, and acknowledgement outcomes arrive in
 * onAcknowledgePurchaseResponse.
 */
package org.elrevo.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log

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
import com.android.billingclient.api.SkuDetailsResponseListener

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.configs.FileDirectories
import org.elrevo.utilskotlin.Prefs

//this class will be used for all subscriptions
class BillingHelperSubscription (private val mContext:Context?, private val theactivity: Activity, private val skuname:String): PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    private var mLastPurchaseClickTime:Long = 0
    private var mBillingClient: BillingClient? = null
    private val mSkuList:MutableList<String> = ArrayList()
    /**
     * Filled only by the details callback in getAvailableProducts, so it stays empty until setup
     * succeeds and that query returns.
     */
    private var mSkuDetailsList: List<SkuDetails> = ArrayList()
    private var context: Context? = mContext
    /**
     * mContext must be non-null, or construction throws before billing is set up.
     */
    private val prefs=Prefs(mContext!!)
    private val res: Resources = context!!.resources

    init {
        initBilling()
    }
    fun initBilling(){
        // The list holds skuname, and it is the id list sent to the details query.
        mSkuList.add(skuname)

        setupBillingClient()
        applyUpgrades()

    }


    /**
     * The client reports purchase results to this object's onPurchasesUpdated. Pending purchases
     * are allowed, but handlePurchase applies only those in the PURCHASED state.
     */
    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Nothing is queried unless setup returns OK. On any other code the details list
                // stays empty and the flag stays unchanged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()
                    //check here if user is already subscribed.
                    prefs.setPurchased(false)
                    queryPurchaseList()
                    mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)

                }
            }
            // Only logs, and no reconnect is attempted here.
            override fun onBillingServiceDisconnected() {
                Log.e(FileDirectories.APPTAG,"onBillingServiceDisconnected")
            }
        })

    }

    /**
     * Reads the client's cached subscription purchases synchronously. The flag ends true only if
     * an acknowledged purchase matches skuname. For example, an unacknowledged matching purchase
     * plus an acknowledged purchase of another id leave it false.
     */
    fun queryPurchaseList() {
        val result = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)
        prefs.setPurchased(false)
        // If the client is null or returns no list, the flag stays false as set above.
        result?.purchasesList?.let { queryPurchaseList ->
            //if any earlier purchases exist, check which are acknowledged and which are not
            for (purchase: Purchase in queryPurchaseList) {
                if (purchase.isAcknowledged) {
                    if (purchase.sku==skuname){
                        Log.e(FileDirectories.APPTAG, " Product is found and subscribed")
                        prefs.setPurchased(true)
                    }
                }

            }
            prefs.isPurchased()
        }
    }

    /**
     * Acknowledges owned purchases of skuname that are not yet acknowledged, such as ones
     * completed while no listener was active. It marks the flag true right away, without waiting
     * for the acknowledgement response.
     */
    fun acknowledgeUnacknowledgedPurchases(){
        val result = mBillingClient?.queryPurchases(BillingClient.SkuType.SUBS)
        result?.purchasesList?.let { queryPurchaseList ->
            //if any earlier purchases exist, check which are not acknowledged.
            for (purchase: Purchase in queryPurchaseList) {
                // Pending purchases are skipped, so they are neither acknowledged nor counted.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.sku==skuname){
                        Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged) {
                            Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased but not acknowledged")
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            mBillingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                this
                            )
                            applyPurchase(purchase)
                        }
                    }

                }

            }

        }
    }


    //getting product details from play console, they should be the same as in play console
    private fun getAvailableProducts() {
        // Does nothing if the client is not connected.
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            mBillingClient!!.querySkuDetailsAsync(
                params
            ) { billingResult, skuDetailList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // This runs asynchronously, so a purchaseProduct call made before it arrives
                    // finds an empty list.
                    mSkuDetailsList = skuDetailList!!
                    mSkuDetailsList?.let {
                        if (!skuDetailList.isEmpty()) {
                            Log.e(FileDirectories.APPTAG, " SKU Detailist is not emptry")
                        }
                    }
                }
            }
        }
    }


    /**
     * Receives the results of a launched purchase flow. Every non-OK code, including a user
     * cancellation, shows the problem message, and so does an OK result with null purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase: Purchase in purchases) {
                    handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!,res.getString(R.string.sub_purchase_problem), Toasty.LENGTH_LONG).show()
        }
    }


    /**
     * An unacknowledged purchase is acknowledged first. The flag is then set through applyPurchase
     * whatever the acknowledgement outcome, and also for purchases that were already acknowledged.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e(FileDirectories.APPTAG, " Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
            }
            applyPurchase(purchase)

        }
    }
    /**
     * Only success shows a message, so failed acknowledgements give the user no feedback.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!,res.getString(R.string.sub_purchase_success), Toasty.LENGTH_LONG).show()


        }
    }

    /**
     * Can only set the flag true, never false. A purchase of another id leaves it unchanged.
     */
    private fun applyPurchase(purchase: Purchase) {
        if (purchase.sku == skuname) {
            prefs.setPurchased(true)
        }
        prefs.isPurchased()

    }


    /**
     * Only acknowledges owned, unacknowledged purchases of skuname. The flag changes only when one
     * is found.
     */
    fun queryPurchases() {
        //just acknowledge purchases
        acknowledgeUnacknowledgedPurchases()

    }


    private fun applyUpgrades() {
    }


    fun endConnection() {
        // The client is not rebuilt afterwards, so later queries on this object use a closed
        // connection.
        mBillingClient?.endConnection()
    }
    /**
     * Starts the flow only for an id whose details were loaded. Since only skuname is queried, any
     * other sku finds no match and nothing happens. The outcome arrives later in
     * onPurchasesUpdated.
     */
    fun purchaseProduct(sku:String){
        if (mSkuDetailsList.isNotEmpty()){
            for (SKUDetailsList in mSkuDetailsList) {
                Log.e(FileDirectories.APPTAG, " SKUDetailsList size is " + mSkuDetailsList.size)
                if (sku == SKUDetailsList.sku) {
                    Log.e(FileDirectories.APPTAG, " SKU found")
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(SKUDetailsList)
                        .build()
                    mBillingClient!!.launchBillingFlow(theactivity, flowParams)
                    break
                }

            }
        }else{
            Log.e(FileDirectories.APPTAG," Purchasebutton skudetails is empty")
        }

    }

}
