/*
 * Shows a fullscreen screen that sells premium as a monthly subscription and starts the
 * subscription when the button is tapped. onCreate inflates the layout and creates the
 * subscription billing helper for the monthly product id, passing this activity as its PriceInfo
 * so that ThePurchaseInfo can fill the price line. Each onResume recomputes the isPurchased flag
 * in Prefs from the one-time and subscription flags, and the click handler uses it to decide
 * between purchasing and a toast.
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
import org.elrevo.billing.BillingHelperSubscriptionSubsPref
import org.elrevo.billing.PriceInfo
import org.elrevo.databinding.ActivityPremiumBinding
import org.elrevo.utilskotlin.Prefs

class SubscriptionActivity : AppCompatActivity(), PriceInfo {
    companion object {

    }
    private lateinit var billingHelperSubscriptionSubsPref: BillingHelperSubscriptionSubsPref

    private lateinit var priceInfo: PriceInfo

    private lateinit var activityPremiumBinding: ActivityPremiumBinding

    private var preferences: SharedPreferences? = null

    private lateinit var mContext: Context

    private lateinit var prefs: Prefs

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, so this runs before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        mContext = this
        prefs = Prefs(mContext)
        priceInfo = this
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        activityPremiumBinding = ActivityPremiumBinding.inflate(layoutInflater)
        val view: View = activityPremiumBinding.root
        setContentView(view)

        // monthly subscription
        billingHelperSubscriptionSubsPref = BillingHelperSubscriptionSubsPref(
            mContext,
            this,
            resources.getString(R.string.product_id_sudoku_subscribe_monthly),
            priceInfo
        ) // item SKU

        // The tap buys only while isPurchased is false, so a user who bought the one-time product
        // gets the toast here as well.
        activityPremiumBinding.premiumbutton.setOnClickListener {
            if (!prefs.isPurchased) {
                billingHelperSubscriptionSubsPref.purchaseProduct(resources.getString(R.string.product_id_sudoku_subscribe_monthly)) //for subscription
            } else {
                Toasty.info(
                    mContext,
                    getString(R.string.premium_already_bought),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The sku is unused; the text has two spaces after the price, and the monthly info string
     * follows with no space.
     */
    override fun ThePurchaseInfo(sku: String, price: String) {
        activityPremiumBinding.priceinfo.setText(
            resources.getString(R.string.title_the_price_is) + " " + price + "  " +
                    resources.getString(R.string.title_the_price_is_info_two) + resources.getString(R.string.subscription_monthly_info)
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is rebuilt on every resume, so a change to either purchase flag shows up the
        // next time this screen resumes.
        if (prefs.oneTimePurchase || prefs.subscriptionPurchase) {
            prefs.isPurchased = true
        } else {
            prefs.isPurchased = false
        }
    }
}
