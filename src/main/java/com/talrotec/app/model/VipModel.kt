/*
 * Pairs a drawable image with a title; both are mutable var properties.
 */
package com.talrotec.app.model

import android.graphics.drawable.Drawable

data class VipModel(var img: Drawable,var title: String)
