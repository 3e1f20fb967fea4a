/*
 * Glide-based ImageView extensions that load either a drawable looked up by its resource name in
 * the app's package or an image from a URL. Both show R.drawable.close when loading fails.
 */
@file:JvmName("ImageViewKt")

package com.engine.mega.app.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.engine.mega.app.R

fun ImageView.loadImage(imageName: String) {

    val options = RequestOptions()
        .error(R.drawable.close)
    // Looks up the drawable resource by its name
    Glide.with(context).setDefaultRequestOptions(options).load(context.resources.getIdentifier(imageName, "drawable", context.packageName)).into(this)
}
fun ImageView.loadImageURL(url: String) {
    val options = RequestOptions()
        .error(R.drawable.close)
    Glide.with(context).setDefaultRequestOptions(options).load(url).into(this)
}
