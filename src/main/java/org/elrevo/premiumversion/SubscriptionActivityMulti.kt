/*
 * Shows a fullscreen screen with three subscription buttons (monthly, three-month and yearly),
 * each of which starts a purchase of its product id through the multi-SKU billing helper. If the
 * stored purchase flag is already set, the button shows a toast instead. The activity passes
 * itself to the helper as the PriceInfo listener, and ThePurchaseInfo writes each reported price
 * into the label for its product. onResume rebuilds the purchase flag from the one-time and
 * subscription flags in Prefs, so clicks read the value set at the latest resume.
 */
package org.elrevo.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.billing.BillingHelperSubscriptionSubsPref
import org.elrevo.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import org.elrevo.billing.PriceInfo
import org.elrevo.databinding.ActivityPremiumSubscriptionMultiBinding
import org.elrevo.utilskotlin.Prefs

class SubscriptionActivityMulti : AppCompatActivity(), PriceInfo {

    private lateinit var mContext: Context
    private lateinit var priceInfo: PriceInfo
    private lateinit var prefs: Prefs
    private var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref? = null
    private var preferences: SharedPreferences? = null
    private lateinit var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS
    private lateinit var activityPremiumSubscriptionMultiBinding: ActivityPremiumSubscriptionMultiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, so this comes ahead of
        // inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // hide the status bar
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        priceInfo = this
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        // ThePurchaseInfo writes into this binding, so it is assigned before the billing helper
        // that reports prices is created.
        activityPremiumSubscriptionMultiBinding =
            ActivityPremiumSubscriptionMultiBinding.inflate(layoutInflater)
        setContentView(activityPremiumSubscriptionMultiBinding.root)

        // The helper gets the activity as its owner and as the price listener.
        billingHelperSubscriptionSubsPrefMultiSKUS =
            BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)

        activityPremiumSubscriptionMultiBinding.premiumbuttonmonthly.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // The flag read here is the one recomputed in onResume, so a purchase recorded in
                // Prefs since the last resume is not seen until the next one.
                if (!prefs.isPurchased) {
                    billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_sudoku_subscribe_monthly))
                } else {
                    Toasty.info(mContext, getString(R.string.premium_already_bought)).show()
                }
            }
        })

        activityPremiumSubscriptionMultiBinding.premiumbuttonthreemonths.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!prefs.isPurchased) {
                    billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_sudoku_subscribe_threemonth))
                } else {
                    Toasty.info(mContext, getString(R.string.premium_already_bought)).show()
                }
            }
        })

        activityPremiumSubscriptionMultiBinding.premiumbuttonyearly.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                if (!prefs.isPurchased) {
                    billingHelperSubscriptionSubsPrefMultiSKUS.purchaseProduct(resources.getString(R.string.product_id_sudoku_subscribe_yearly))
                } else {
                    Toasty.info(mContext, getString(R.string.premium_already_bought)).show()
                }
            }
        })

    }

    /**
     * Matches the sku against the three product id resources. A null or unknown sku matches none
     * and leaves every label unchanged. A null price is shown as "null" by the string template,
     * padded with one space on each side.
     */
    override fun ThePurchaseInfo(sku: String?, price: String?) {
        if (sku == resources.getString(R.string.product_id_sudoku_subscribe_monthly)) {
            activityPremiumSubscriptionMultiBinding.pricemonthly.text = " $price "
        } else if (sku == resources.getString(R.string.product_id_sudoku_subscribe_threemonth)) {
            activityPremiumSubscriptionMultiBinding.pricethreemonth.text = " $price "
        } else if (sku == resources.getString(R.string.product_id_sudoku_subscribe_yearly)) {
            activityPremiumSubscriptionMultiBinding.priceyearly.text = " $price "
        }
    }


    override fun onResume() {
        super.onResume()
        // Either kind of purchase counts: oneTimePurchase false and subscriptionPurchase true
        // gives isPurchased true. Only both false clears it.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) {
            // set premium flag to true
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

    companion object
}
