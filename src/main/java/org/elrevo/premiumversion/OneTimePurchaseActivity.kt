/*
 * Shows a fullscreen screen that sells the premium version as a one-time purchase. onCreate builds
 * the view and a billing helper for the product id from resources, and passes this activity as the
 * helper's PriceInfo, so ThePurchaseInfo is where a price can reach the screen. onResume refreshes
 * the shared isPurchased flag in Prefs, and the button reads that flag.
 */
package org.elrevo.premiumversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import es.dmoral.toasty.Toasty

import org.elrevo.R
import org.elrevo.billing.BillingHelperOneTime
import org.elrevo.billing.PriceInfo
import org.elrevo.databinding.ActivityPremiumOnetimeBinding
import org.elrevo.utilskotlin.Prefs

class OneTimePurchaseActivity : AppCompatActivity(), PriceInfo {
    companion object {

    }

    private lateinit var billingHelperOneTime: BillingHelperOneTime

    private lateinit var priceInfo: PriceInfo

    private lateinit var activityPremiumOnetimeBinding: ActivityPremiumOnetimeBinding

    private var preferences: SharedPreferences? = null

    private lateinit var mContext: Context

    private lateinit var prefs: Prefs

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        priceInfo = this
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activityPremiumOnetimeBinding = ActivityPremiumOnetimeBinding.inflate(layoutInflater)
        val view: View = activityPremiumOnetimeBinding.root
        setContentView(view)

        // The same product id resource is used again by purchaseProduct in the click handler.
        billingHelperOneTime = BillingHelperOneTime(
            mContext, this,
            resources.getString(R.string.product_id_purchase), false, priceInfo
        ) // item SKU

        activityPremiumOnetimeBinding.premiumbutton.setOnClickListener {
            // Reads isPurchased as onResume last wrote it; onResume runs after onCreate and before
            // any tap.
            if (!prefs.isPurchased) {
                billingHelperOneTime.purchaseProduct(resources.getString(R.string.product_id_purchase)) // for one time purchase
            } else {
                Toasty.info(
                    mContext,
                    "You have already bought the premium version !",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * The sku is ignored; the price sits between two resource strings with single spaces.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        activityPremiumOnetimeBinding.priceinfo.setText(
            resources.getString(R.string.title_the_price_is) + " " + price + " " + resources.getString(
                R.string.title_the_price_is_info_two
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Either purchase kind unlocks premium: oneTimePurchase false and subscriptionPurchase
        // true gives true.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }

}
