/*
 * Wraps the Play Billing client for one in-app product: it loads the product's price, launches the
 * purchase flow, and settles completed purchases. Building an instance creates the client and
 * starts the connection. Once setup reports OK, product details are fetched asynchronously and
 * cached for purchaseProduct, and owned purchases are scanned to set the one-time-purchase flag in
 * Prefs. New purchases arrive through onPurchasesUpdated: non-consumables are acknowledged and
 * recorded in Prefs, while consumables are consumed. The instance itself receives purchase-update,
 * acknowledgement and consume results.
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
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.configs.FileDirectories.APPTAG
import org.elrevo.utilskotlin.Prefs

/**
 * This class does the billing logic for both one time purchase and consumable products.
 */
class BillingHelperConsume(
    private val mContext: Context?,
    activity: Activity,
    sku: String,
    consumable: Boolean,
    priceIno: PriceInfo
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, ConsumeResponseListener  {

    private var mLastPurchaseClickTime: Long = 0
    private var mBillingClient: BillingClient? = null
    /**
     * Starts empty and is replaced only by a successful details query, so purchaseProduct can find
     * nothing until that callback has run.
     */
    private var mSkuDetailsList: List<SkuDetails> = ArrayList()
    /**
     * Product ids sent to the details query; initBilling appends skuname on each call.
     */
    private val mSkuList: MutableList<String> = ArrayList()
    private var context: Context?
    private var theactivity: Activity
    private val prefs: Prefs
    private var skuname: String
    private var isconsumable: Boolean
    private var res: Resources

    private var getthePriceInfo:PriceInfo

    init {
        context = mContext
        theactivity = activity

        // The non-null assertion means a null context throws here, before the billing client
        // exists.
        prefs= Prefs(mContext!!)

        //If one time purchase or consumable
        skuname = sku
        // Chooses the settlement path: true consumes purchases, false acknowledges them and
        // records ownership in Prefs.
        isconsumable = consumable


        res = context!!.resources

        getthePriceInfo=priceIno
        // Runs last in init because it reads skuname and context, which are assigned above.
        initBilling()
    }

    fun initBilling() {
        mSkuList.add(skuname)

        setupBillingClient()
        applyUpgrades()
    }


    // BILLING CLIENT SETUP AND UPGRADES
    private fun setupBillingClient() {
        // setListener(this) routes every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // The connection is asynchronous, so nothing below runs until onBillingSetupFinished is
        // called.
        mBillingClient?.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // On any non-OK setup result nothing is fetched, the details list stays empty, and
                // purchaseProduct only logs.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getAvailableProducts()

                    // Resets the flag for every product type before the scan, so it becomes true
                    // only if the scan finds the product owned.
                    prefs.setOneTimePurchase(false)

                    queryPurchaseList()

                    mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)

                }
            }


            // Only logs; there is no reconnection attempt here.
            override fun onBillingServiceDisconnected() {
                Log.e(APPTAG, "onBillingServiceDisconnected")
            }
        })
    }


   /**
    * Reads cached purchases synchronously. For a non-consumable, the flag is reset and then set
    * true when an acknowledged purchase matches skuname. For example, one acknowledged purchase of
    * skuname gives true, while an unacknowledged one leaves it false. Consumables never touch
    * Prefs here.
    */
   fun queryPurchaseList(){
        val purchasesResult = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)

        if (!isconsumable) {
            prefs.setOneTimePurchase(false)
        }

        val listofproducts = purchasesResult?.purchasesList
        if (listofproducts != null) {

            for (purchase in listofproducts) {

                // Unacknowledged purchases are not counted; acknowledgeUnacknowledgedPurchases
                // settles them.
                if (purchase.isAcknowledged) {

                    if (purchase.sku == skuname) {


                        Log.e(APPTAG, " Product one time purchase is found and purchased")

                        if (!isconsumable) {
                            prefs.setOneTimePurchase(true)
                        }
                    }
                }

            }
            if(!isconsumable) {
                prefs.getOneTimePurchase()
            }
        }
    }


    // Acknowledges purchased one-time products and consumes purchased consumables
    fun acknowledgeUnacknowledgedPurchases() {
        val purchasesResult = mBillingClient?.queryPurchases(BillingClient.SkuType.INAPP)

        val listofconsumedproducts = purchasesResult?.purchasesList
        if (listofconsumedproducts != null) {

            for (purchase in listofconsumedproducts) {


                // Pending purchases are skipped until they reach PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    if (purchase.sku == skuname) {
                        if (!isconsumable) {

                            Log.e(APPTAG, " Product onetimepurchase is purchased")

                            if (!purchase.isAcknowledged) {
                                Log.e(APPTAG, " Product purchaseonetime is purchased but not acknowledged")

                                // invoke the acknowledge call
                                val acknowledgePurchaseParams = purchase.purchaseToken.let {
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(it)
                                        .build()
                                }
                                acknowledgePurchaseParams.let {
                                    // The result arrives later in onAcknowledgePurchaseResponse.
                                    mBillingClient!!.acknowledgePurchase(
                                        it,
                                        this

                                    )
                                }
                                // Called right after the request is sent, so the flag becomes true
                                // before the acknowledgement result is known.
                                applyPurchase(purchase)

                            }
                        } else {

                            //Code to consume the item
                            consumePurchase(purchase)
                        }
                    }
                }

            }
        }
    }



    //Function to get all productdetails
    private fun getAvailableProducts() {
        // If the client is not yet connected, no query is sent and the cached details stay as they
        // were.
        if (mBillingClient!!.isReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList).setType(BillingClient.SkuType.INAPP).build()

            mBillingClient!!.querySkuDetailsAsync(
                params,
                SkuDetailsResponseListener { billingResult, skuDetailsList -> // Process the result.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Replaces the cache that purchaseProduct searches; the assertion throws
                        // if an OK result carries a null list.
                        mSkuDetailsList = skuDetailsList!!
                        for (skuDetails in skuDetailsList) {
                            val skudetailType = skuDetails.sku
                            val price = skuDetails.price
                            // The price is reported only for the id in the product_id_purchase
                            // string resource, not for skuname, so a product with any other id
                            // never reaches PriceInfo.
                            if (res.getString(R.string.product_id_purchase).equals(skudetailType)
                            ) {
                                Log.e(APPTAG, " The price is $price")
                                // Exceptions thrown by the PriceInfo callback are printed and kept
                                // inside the billing callback.
                                try{
                                    getthePriceInfo.ThePurchaseInfo(skudetailType, price)
                                }catch(e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    //***************************************************************
    // CALLBACKS
    //***************************************************************

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.e(APPTAG, "on purchase updated called")
        // "0".toInt() is 0, the OK response code. Any other code, such as a user cancel, or a null
        // list shows the error toast instead.
        if (billingResult.responseCode == "0".toInt() && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            Toasty.error(
                context!!,
                res.getString(R.string.inapp_purchase_problem),
                Toasty.LENGTH_LONG
            ).show()
        }
    }
    private fun handlePurchase(purchase: Purchase) {
        Log.e(APPTAG, " Handle purchase called")
        val purchaseState = purchase.purchaseState
        // Purchases in any other state, such as pending, are ignored here.
        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!isconsumable) {

                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(
                                purchase.purchaseToken
                            )
                            .build()
                    // Only unacknowledged purchases get a request, so a purchase that is already
                    // acknowledged is not sent again.
                    mBillingClient!!.acknowledgePurchase(acknowledgePurchaseParams, this)
                }
                // Runs whether or not an acknowledgement was just requested, so ownership is
                // recorded immediately.
                applyPurchase(purchase)
            } else {

                //Code to consume the item
                consumePurchase(purchase)
            }
        }
    }
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only an OK result shows a message; a failed acknowledgement produces no feedback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            //if purchase is acknowledged
            Toasty.error(context!!, res.getString(R.string.inapp_purchase_success), Toasty.LENGTH_LONG).show()
        }
    }

    // apply a granted purchase
    private fun applyPurchase(purchase: Purchase) {

        val purchaseName = purchase.sku
        // Purchases of other products leave the flag unchanged.
        if (purchaseName == skuname) {

            prefs.setOneTimePurchase(true)
        }
        prefs.getOneTimePurchase()
    }

    /**
     * Consumption is asynchronous and reports to onConsumeResponse. If the client is null, the
     * safe call sends nothing.
     */
    fun consumePurchase(purchase: Purchase) {
        // COnsuming the item and once its consumed thr response with listener is called
        val consumeParams =purchase.purchaseToken
            .let {
                ConsumeParams.newBuilder()

                    .setPurchaseToken(it)
                    .build()
            }
        consumeParams.let { mBillingClient?.consumeAsync(it, this) }
    }

    /**
     * Only logs; consumables never change Prefs, so repeat purchases rely on this consumption
     * having succeeded.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e(APPTAG, " Purchase sucessfully consumed ")
        }
    }

    /**
     * Public entry point that re-scans owned purchases and settles any that are left over.
     */
    fun queryPurchases() {
        acknowledgeUnacknowledgedPurchases()
    }

    fun endConnection() {
        // Does nothing if the client was never built.
        mBillingClient?.endConnection()
    }


    /**
     * Searches the cached details for sku and launches the flow for the first match from the
     * stored activity. With the cache [skuname] and sku == skuname, the flow opens and the method
     * returns; with no match it returns silently.
     */
    fun purchaseProduct(sku:String){

        if (mSkuDetailsList.isNotEmpty() ) {

            for (skuDetails in mSkuDetailsList) {
                // Logged once per entry checked, not once per call.
                Log.e(
                    APPTAG,
                    " SKUDetailsList size is " + mSkuDetailsList.size
                )

                if (sku == skuDetails.sku) {
                    Log.e(APPTAG, " SKU found")

                    // An activity reference from which the billing flow will be launched.
                    val activity: Activity = theactivity

                    // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    mBillingClient!!.launchBillingFlow(activity, flowParams)
                    return
                }
            }
        } else {
            Log.e(APPTAG, " Purchasebutton skudetails is empty")
        }
    }

    private fun applyUpgrades(){
    }

}
