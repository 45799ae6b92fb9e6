/*
 * Wraps a Google Play Billing client for one subscription SKU. It keeps whether that SKU is owned
 * in Prefs.subscriptionPurchase, reports its price through PriceInfo, and starts the purchase
 * flow. Building the object runs init, which stores the arguments and calls initBilling; that puts
 * the SKU in mSkuList and opens the connection. When setup succeeds, SKU details load
 * asynchronously into mSkuDetailsList, and cached subscription purchases are scanned to set the
 * flag and acknowledge any unacknowledged one. New purchases arrive through onPurchasesUpdated and
 * handlePurchase, which share applyPurchase with the scans.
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
import com.android.billingclient.api.SkuDetailsResponseListener

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.configs.FileDirectories
import org.elrevo.utilskotlin.Prefs

/**
 * Passes itself as listener to the billing client and to every acknowledgePurchase call, so
 * purchase updates and acknowledgement results come back here. mContext must be non-null, because
 * init dereferences it with !! for Prefs and resources.
 */
class BillingHelperSubscriptionSubsPref(mContext: Context?, activity: Activity, sku: String, priceIno: PriceInfo) : PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {
    /**
     * Stays null until setupBillingClient builds it; endConnection ends the connection but keeps
     * the reference.
     */
    private var mBillingClient: BillingClient? = null
    /**
     * Holds skuname after initBilling and is the list sent in SkuDetailsParams.
     */
    private val mSkuList: MutableList<String>
    /**
     * Starts empty and is replaced by the details callback's list; purchaseProduct can only launch
     * a flow once this is filled.
     */
    private var mSkuDetailsList: List<SkuDetails>
    private var context: Context?
    private var theactivity: Activity
    private val prefs: Prefs
    private var skuname: String
    private var res //Do not eager initialize this
            : Resources
    /**
     * Receives the SKU and formatted price when a detail's SKU equals the monthly product id
     * resource.
     */
    private var getthePriceInfo: PriceInfo

    /**
     * Called from init; a second call adds skuname to mSkuList again and builds a new client that
     * replaces the old reference.
     */
    fun initBilling() {
        mSkuList.add(skuname)
        setupBillingClient()
        applyUpgrades()
    }

    /**
     * Connecting is asynchronous, so all follow-up work runs in the setup callback; non-OK setup
     * results are ignored.
     */
    private fun setupBillingClient() {
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        if (mBillingClient != null) {
            mBillingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        getAvailableProducts()
                        // Clears the flag before queryPurchaseList recomputes it from the cached
                        // purchases.
                        prefs.subscriptionPurchase = false //set the subscription false

                        queryPurchaseList()
                        if (mBillingClient != null) mBillingClient!!.queryPurchases("subs")
                    }
                }

                // Only logged, with no reconnect, so later calls run against a disconnected
                // client.
                override fun onBillingServiceDisconnected() {
                    Log.e(FileDirectories.APPTAG, "onBillingServiceDisconnected")
                }
            })
        }
    }

    /**
     * Reads cached subscription purchases synchronously. The flag is cleared, then set true by an
     * acknowledged purchase of skuname, or through applyPurchase when a purchased but
     * unacknowledged one is acknowledged here. Example: one purchase of skuname, PURCHASED and
     * unacknowledged, skips the first check; the second check sends the acknowledgement and sets
     * the flag true. With a null client the flag ends false.
     */
    fun queryPurchaseList() {
        var purchasesResult: Purchase.PurchasesResult? =
            null
        purchasesResult =
            if (mBillingClient != null) mBillingClient!!.queryPurchases(BillingClient.SkuType.SUBS) else null
        var purchaseslist: List<Purchase>? = null
        if (purchasesResult != null) {
            purchaseslist = purchasesResult.purchasesList
        }
        prefs.subscriptionPurchase = false
        if (purchaseslist != null) {
            for (purchase in purchaseslist) {
                if (purchase.isAcknowledged == true) {
                    Log.e(FileDirectories.APPTAG, purchase.sku)
                    if (purchase.sku == skuname) {
                        Log.e(FileDirectories.APPTAG, " Product is subscribed")
                        prefs.subscriptionPurchase = true
                    }
                }
                // A PENDING purchase fails this check, so it is not acknowledged here.
                if (purchase.purchaseState
                    == Purchase.PurchaseState.PURCHASED
                ) run {
                    if (purchase.sku == skuname) {
                        Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged) {
                            Log.e(
                                FileDirectories.APPTAG,
                                " Product purchasequery is purchased but not acknowledged"
                            )
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            mBillingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                this@BillingHelperSubscriptionSubsPref
                            )
                            // Sets the flag at once, without waiting for
                            // onAcknowledgePurchaseResponse.
                            applyPurchase(purchase)
                        }
                    }
                }
            }
            val tempvalue = prefs.subscriptionPurchase
        }
    }

    /**
     * Same scan as the second half of queryPurchaseList, but it never clears the flag, so it can
     * only turn it true.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        var purchasesResult: Purchase.PurchasesResult? =
            null
        purchasesResult =
            if (mBillingClient != null) mBillingClient!!.queryPurchases(BillingClient.SkuType.SUBS) else null
        var purchaseslist: List<Purchase>? = null
        if (purchasesResult != null) {
            purchaseslist = purchasesResult.purchasesList
        }
        if (purchaseslist != null) {
            for (purchase in purchaseslist) {
                if (purchase.purchaseState
                    == Purchase.PurchaseState.PURCHASED
                ) run {
                    if (purchase.sku == skuname) {
                        Log.e(FileDirectories.APPTAG, " Product purchasequery is purchased")
                        if (!purchase.isAcknowledged) {
                            Log.e(
                                FileDirectories.APPTAG,
                                " Product purchasequery is purchased but not acknowledged"
                            )
                            val acknowledgePurchaseParams =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            mBillingClient!!.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                this@BillingHelperSubscriptionSubsPref
                            )
                            applyPurchase(purchase)
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs mBillingClient to be non-null and runs only after a successful setup; if the client is
     * not ready, nothing is queried and mSkuDetailsList stays empty.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList).setType(BillingClient.SkuType.SUBS).build()
            mBillingClient!!.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: List<SkuDetails>?
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        mSkuDetailsList = skuDetailsList!!
                        if (mSkuDetailsList != null && !skuDetailsList.isEmpty()) {
                            for (skuDetails in skuDetailsList) {
                                val sku = skuDetails.sku
                                val price = skuDetails.price
                                // Only the SKU equal to this string resource is reported, whatever
                                // skuname is; an exception from the callback is caught and
                                // printed, so the loop goes on.
                                if (res.getString(R.string.product_id_sudoku_subscribe_monthly).equals(sku)) {
                                    Log.e(FileDirectories.APPTAG, " The price is $price")
                                    try {
                                        getthePriceInfo.ThePurchaseInfo(sku, price)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            Log.e(FileDirectories.APPTAG, " SKU Detailist is not emptry")
                        }
                    }
                }
            })
        }
    }

    /**
     * Called by the billing client after launchBillingFlow. A non-OK result, user cancellation
     * included, or a null list shows the error toast.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Log.e(FileDirectories.APPTAG, " onPurchasesUpdated Called")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_problem), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * A PURCHASED purchase is acknowledged if needed and applied at once. A PENDING one is only
     * logged and gets no later handling in this class.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e(FileDirectories.APPTAG, " Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.e(FileDirectories.APPTAG, " The subscription purchased ")
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                mBillingClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    this@BillingHelperSubscriptionSubsPref
                )
            }
            applyPurchase(purchase)
        }
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Log.e(FileDirectories.APPTAG, " The subscription is pending / purchase not compleated")
        }
    }

    /**
     * Shows the success string only on OK; failed acknowledgements show nothing.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Toasty.error(context!!, res.getString(R.string.sub_purchase_success), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Purchases of other SKUs leave the flag as it was.
     */
    private fun applyPurchase(purchase: Purchase) {
        if (purchase.sku == skuname) {
            prefs.subscriptionPurchase = true
        }
        val tempboolPurchase = prefs.subscriptionPurchase
    }

    private fun applyUpgrades() {
    }

    /**
     * Public entry for a re-scan; it does not clear the flag first.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    fun endConnection() {
        if (mBillingClient != null) {
            mBillingClient!!.endConnection()
        }
    }

    //handle purchaseButton
    fun purchaseProduct(sku: String) {
        // If details have not arrived yet, this only logs. Otherwise it launches the flow for the
        // first detail whose SKU matches, and the result arrives in onPurchasesUpdated. Example:
        // an sku missing from the list ends the loop with no flow.
        if (!mSkuDetailsList.isEmpty()) {
            for (skuDetails in mSkuDetailsList) {
                Log.e(
                    FileDirectories.APPTAG,
                    " SKUDetailsList size is " + mSkuDetailsList.size
                )
                if (sku.equals(skuDetails.sku)) {
                    Log.e(FileDirectories.APPTAG, " SKU found")
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    mBillingClient!!.launchBillingFlow(theactivity, flowParams)
                    break
                }
            }
        } else {
            Log.e(FileDirectories.APPTAG, " Purchasebutton skudetails is empty")
        }
    }

    /**
     * Runs after the property declarations. res, prefs and getthePriceInfo are assigned before
     * initBilling because the billing callbacks read them.
     */
    init {
        mSkuList = ArrayList()
        mSkuDetailsList = ArrayList()
        context = mContext
        theactivity = activity
        prefs = Prefs(mContext!!)
        skuname = sku
        res = context!!.resources
        getthePriceInfo = priceIno
        initBilling()
    }
}
