/*
 * Shows a single image, loaded with Glide from a URL passed in the intent extra "image_load_url".
 * A circular progress drawable serves as the placeholder while the image loads, and the result is
 * shown with a cross-fade in the layout's touchImageView.
 */
package com.lorlelio.driver3.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorlelio.driver3.R
import com.lorlelio.driver3.databinding.ActivityPhotoViewBinding
import com.lorlelio.driver3.utils.ImageUtils

class PhotoViewActivity : AppCompatActivity() {

    /**
     * The delegate binds the view lazily on first access, which here happens only after
     * setContentView.
     */
    private val binding: ActivityPhotoViewBinding by viewBinding(ActivityPhotoViewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before binding is used, because the binding needs the inflated layout.
        setContentView(R.layout.activity_photo_view)
        val circularProgressDrawable = ImageUtils.circularProgressDrawable(this)
        // The URL is null if the intent lacks this extra.
        val url = intent.getStringExtra("image_load_url")
        // Glide.with(this) ties the request to this activity's lifecycle.
        val requestManager = Glide.with(this)
        requestManager
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(circularProgressDrawable)
            .into(binding.touchImageView)

    }
}
