package vn.com.quadeno.vcloudcam.ui.repoai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import vn.com.quadeno.vcloudcam.R

/**
 * One tile of the face photo grid: the photo with its delete button, or the "+" tile that adds one.
 * The red border marks a photo whose upload failed.
 */
class PhotoItemView(context: Context) : FrameLayout(context) {

    val photoView: ImageView
    val btnAddPhoto: View
    val btnDelete: View
    val borderView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_photo_item, this, true)
        photoView = findViewById(R.id.photo_image_view)!!
        btnAddPhoto = findViewById(R.id.btn_add_photo)!!
        btnDelete = findViewById(R.id.btn_delete_photo)!!
        borderView = findViewById(R.id.photo_border_view)!!
    }
}
