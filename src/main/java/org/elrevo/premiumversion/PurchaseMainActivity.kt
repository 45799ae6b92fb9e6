/*
 * Shows the purchase menu from a view-binding layout, with one button per offer: ontimepurchase
 * opens OneTimePurchaseActivity and monthlysubscription opens SubscriptionActivityMulti. Nothing
 * is bought here; it only starts the next screen.
 */
package org.elrevo.premiumversion

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.elrevo.databinding.ContentPurchasemainBinding

/**
 * The premium chooser: a one-time purchase or a subscription.
 */
class PurchaseMainActivity : AppCompatActivity() {

    private lateinit var contentPurchasemainBinding: ContentPurchasemainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before setContentView, which takes its root.
        contentPurchasemainBinding = ContentPurchasemainBinding.inflate(layoutInflater)
        setContentView(contentPurchasemainBinding.root)

        contentPurchasemainBinding.ontimepurchase.setOnClickListener {
            startActivity(Intent(this, OneTimePurchaseActivity::class.java))
        }
        contentPurchasemainBinding.monthlysubscription.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivityMulti::class.java))
        }
    }
}
