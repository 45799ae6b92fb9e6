/*
 * Wraps the Play Billing client for one in-app product, named by the constructor's sku, which is
 * handled either as a consumable or as a one-time unlock. Construction runs init, which connects
 * the client at once; after a successful setup it fetches the product's details and rebuilds the
 * stored one-time-purchase flag from purchases already owned. purchaseProduct starts a purchase
 * from the details fetched earlier, and results come back through onPurchasesUpdated.
 * Non-consumables are then acknowledged and recorded in Prefs, while consumables are consumed. The
 * class acts as its own listener for purchase updates, acknowledgements and consumption, so every
 * outcome returns to these methods.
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
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import es.dmoral.toasty.Toasty
import org.elrevo.R
import org.elrevo.configs.FileDirectories
import org.elrevo.utilskotlin.Prefs

/**
 * mContext must be non-null, because init dereferences it with !!; activity is used only to launch
 * the billing flow.
 */
class BillingHelperOneTime(
    private val mContext: Context?,
    activity: Activity,
    sku: String,
    consumable: Boolean,
    priceIno: PriceInfo
) :
    PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    private var mBillingClient: BillingClient? = null
    /**
     * Holds the SKUs requested in getAvailableProducts; initBilling appends skuname, so each extra
     * call of initBilling adds a duplicate entry.
     */
    private val mSkuList: MutableList<String> = ArrayList()
    /**
     * Replaced only by a successful details query, so purchaseProduct can do nothing until that
     * asynchronous query has returned.
     */
    private var mSkuDetailsList: List<SkuDetails> = ArrayList()
    private var context: Context? = mContext
    private var theactivity: Activity = activity
    private var mLastPurchaseClickTime: Long = 0

    private val prefs: Prefs
    private var skuname: String = sku
    private var isconsumable: Boolean = consumable
    private var res: Resources
    private var getthePriceInfo: PriceInfo = priceIno


    /**
     * The SKU is added before connecting, because the details query made in the connection
     * callback reads mSkuList.
     */
    fun initBilling() {
        mSkuList.add(skuname)
        setupBillingClient()
        applyUpgrades()
    }

    private fun setupBillingClient() {

        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this).build()

        // The connection is asynchronous, so queries run only inside this callback; a non-OK setup
        // does nothing, and a disconnect is only logged, with no reconnect.
        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    getAvailableProducts()
                    // lets clear the prefs for purchase
                    prefs.setOneTimePurchase(false)
                    queryPurchaseList()
                    mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)

                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e(
                    FileDirectories.APPTAG,
                    "onBillingServiceDisconnected"
                )
            }
        })
    }

    /**
     * Reads cached INAPP purchases synchronously. For non-consumables the flag is set false first
     * and true only when an acknowledged purchase matches skuname, so a purchase still waiting for
     * acknowledgement does not count. For consumables the flag is never touched.
     */
    fun queryPurchaseList() {
        val result = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        if (!isconsumable) {
            prefs.setOneTimePurchase(false)
        }
        if (result != null) {
            if (result.purchasesList != null) {
                for (purchase in result.purchasesList!!) {
                    if (purchase.isAcknowledged && purchase.sku == skuname) {

                        Log.e(
                            FileDirectories.APPTAG,
                            " Product one time purchase is found and purchased"
                        )
                        if (!isconsumable) {
                            prefs.setOneTimePurchase(true)
                        }
                    }
                }

                if (!isconsumable) {
                    prefs.getOneTimePurchase()
                }
            }
        }

    }

    /**
     * For each PURCHASED purchase of skuname, a non-consumable is acknowledged and recorded only
     * if not yet acknowledged, while a consumable is consumed whatever its acknowledgement state.
     */
    fun acknowledgeUnacknowledgedPurchases() {
        val result = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        if (result != null) {
            if (result.purchasesList != null) {

                for (purchase in result.purchasesList!!) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        && purchase.sku == skuname
                    ) {
                        if (!isconsumable) {
                            Log.e(
                                FileDirectories.APPTAG,
                                " Product onetimepurchase is purchased"
                            )

                            if (!purchase.isAcknowledged) {

                                Log.e(
                                    FileDirectories.APPTAG,
                                    " Product purchaseonetime is purchased but not acknowledged"
                                )

                                val acknowledgeParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build()

                                mBillingClient!!.acknowledgePurchase(
                                    acknowledgeParams,
                                    this
                                )
                                // Runs straight after the acknowledgement request, without waiting
                                // for onAcknowledgePurchaseResponse, so the flag becomes true even
                                // if the acknowledgement later fails.
                                applyPurchase(purchase)
                            }
                        } else {
                            consumePurchase(purchase)
                        }
                    }
                }

            }
        }


    }

    /**
     * Does nothing unless the client is ready. The price is passed to PriceInfo only for the SKU
     * equal to the product_id_purchase string resource, not for skuname. An exception thrown by
     * ThePurchaseInfo is printed, so the loop goes on.
     */
    private fun getAvailableProducts() {
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(mSkuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()

            mBillingClient!!.querySkuDetailsAsync(
                params
            ) { billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mSkuDetailsList = skuDetailsList!!
                    for (details in skuDetailsList) {
                        val sku = details.sku
                        val price = details.price
                        if (res.getString(R.string.product_id_purchase) == sku) {
                            Log.e(FileDirectories.APPTAG, " The price is $price")
                            try {
                                getthePriceInfo.ThePurchaseInfo(sku, price)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    // Listener on Billing Client
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Log.e(FileDirectories.APPTAG, "on purchase updated called")
        // Any non-OK code, including a user cancelling, and an OK result with a null list both
        // show the problem toast.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(context!!, res.getString(R.string.inapp_purchase_problem), Toast.LENGTH_LONG)
                .show()

        }
    }

    /**
     * The SKU is not checked here: a non-consumable is acknowledged whatever its SKU, and only
     * applyPurchase filters by skuname. A purchase in any state other than PURCHASED, such as
     * pending, is left alone.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.e(FileDirectories.APPTAG, " Handle purchase called")
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!isconsumable) {
                if (!purchase.isAcknowledged) {
                    val acknowledgeParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            .build()

                    mBillingClient!!.acknowledgePurchase(
                        acknowledgeParams,
                        this
                    )
                }
                // purchase success handled here
                applyPurchase(purchase)

            } else {
                consumePurchase(purchase)
            }

        } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {

        }
    }

    // listeners on acknowlegdement purchase
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Success is shown through Toasty.error with the success string; a non-OK response shows
        // nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            Toasty.error(
                context!!,
                res.getString(R.string.inapp_purchase_success),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    // saving the result into global
    private fun applyPurchase(purchase: Purchase) {
        // Only sets the flag to true, so a purchase of a different SKU leaves the earlier value as
        // it was.
        if (purchase.sku == skuname) {
            prefs.setOneTimePurchase(true)

        }

        prefs.getOneTimePurchase()


    }

    // consumable item consumption
    fun consumePurchase(purchase: Purchase) {
        // Consumption is asynchronous and reports to onConsumeResponse, which only logs a success;
        // no Prefs value changes for consumables.
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        mBillingClient?.consumeAsync( params,this)
    }


    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e(FileDirectories.APPTAG, " Purchase sucessfully consumed ")
        }
    }

    /**
     * Runs the same scan as acknowledgeUnacknowledgedPurchases, which can be used to pick up
     * purchases completed while the app was not listening.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }


    /**
     * The client is not rebuilt afterwards, so calls made later go to a closed connection.
     */
    fun endConnection() {
        mBillingClient?.endConnection()
    }

    /**
     * Scans the fetched details and launches the flow for the first SKU that matches, then stops.
     * An SKU that is not in the list only produces the size log, once per entry.
     */
    fun purchaseProduct(sku: String) {
        if (mSkuDetailsList.isNotEmpty()) {
            for (skuDetails in mSkuDetailsList) {
                Log.e(
                    FileDirectories.APPTAG,
                    " SKUDetailsList size is " + mSkuDetailsList.size
                )

                if (sku == skuDetails.sku) {
                    Log.e(FileDirectories.APPTAG, " SKU found")
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails).build()

                    mBillingClient!!.launchBillingFlow(
                        theactivity,
                        billingFlowParams
                    )
                    break
                }
            }
        } else {
            Log.e(FileDirectories.APPTAG, " Purchasebutton skudetails is empty")
        }
    }




    /**
     * Property initializers above run first, so mSkuList and skuname exist before initBilling.
     * prefs and res are assigned here before the connection starts, because its callbacks use
     * them.
     */
    init {
        prefs = Prefs(mContext!!)
        res = context!!.getResources()
        initBilling()
    }

    private fun applyUpgrades() {
    }


}
