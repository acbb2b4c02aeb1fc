package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

/**
 * The product a shopping (CPS) ad sells: its price, the discounted price when there is one, its
 * category and a price-comparison page.
 */
data class Product(
    @SerializedName("price")
    val price: Float = 0f,
    @SerializedName("discounted_price")
    val discountedPrice: Float? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("price_check_url")
    val priceCheckUrl: String? = null,
)
