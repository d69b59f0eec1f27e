package vn.com.quadeno.vcloudcam.ui.login

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App

/**
 * Language switch in the login screens' footer. Picking the other language stores it and recreates
 * the screen so its texts follow; touches go to the screen's touch handler.
 */
class FooterViewHolder(view: View, private val activity: Activity, onTouch: (View, MotionEvent) -> Boolean) {

    @BindView(R.id.textview_vietnamese)
    lateinit var txtVietnamese: TextView

    @BindView(R.id.textview_english)
    lateinit var txtEnglish: TextView

    init {
        ButterKnife.bind(this, view)
        txtVietnamese.setOnTouchListener { v, event -> onTouch(v, event) }
        txtEnglish.setOnTouchListener { v, event -> onTouch(v, event) }
        val language = App.instance.language
        txtVietnamese.isSelected = language == "vi"
        txtEnglish.isSelected = language != "vi"
    }

    @OnClick(R.id.textview_vietnamese)
    fun onChangeVietnamese() {
        changeLanguage("vi")
    }

    @OnClick(R.id.textview_english)
    fun onChangeEnglish() {
        changeLanguage("en")
    }

    private fun changeLanguage(language: String) {
        if (App.instance.language == language) return
        App.instance.setLanguage(language)
        activity.recreate()
    }
}
