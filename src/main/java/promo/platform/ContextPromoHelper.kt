/*
 * Implements PromoHelper around an Android Context supplied at construction.
 */
package promo.platform

import android.content.Context

internal class ContextPromoHelper(private val context: Context) : PromoHelper
