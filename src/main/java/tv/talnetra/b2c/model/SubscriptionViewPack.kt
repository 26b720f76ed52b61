/*
 * Groups the views and product id that make up one subscription offer entry.
 */
package tv.talnetra.b2c.model

import android.view.View

data class SubscriptionViewPack(var root: View,
                                var originalView: View,
                                var discountView: View,
                                var productId: String
)
