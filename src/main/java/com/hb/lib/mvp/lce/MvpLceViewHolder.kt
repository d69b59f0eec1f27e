/*
 * Looks up the content, loading, error and error-message views by fixed ids under a root view and
 * wires the error view's click listener. It switches which of the first three is visible through
 * LceAnimator, and also shows HTML-formatted error text and long toasts.
 */
package com.hb.lib.mvp.lce

import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.hb.lib.mvp.R

class MvpLceViewHolder<out CV : View> constructor(
        private val rootView: View,
        listenerErrorView: View.OnClickListener) {

    /**
     * Views are looked up during construction, so the root view must already contain the inflated
     * layout.
     */
    init {
        initViews(listenerErrorView)
    }

    lateinit var contentView: @UnsafeVariance CV
    lateinit var loadingView: View
    lateinit var errorView: View
    lateinit var errorMessageView: TextView

    private fun initViews(listenerErrorView: View.OnClickListener) {

        contentView = findView(rootView, R.id.contentView)

        loadingView = findView(R.id.loadingView)

        errorView = findView(R.id.errorView)

        // errorMessage must be a TextView, because showErrorMessage sets its text.
        errorMessageView = findView(R.id.errorMessage) as TextView

        if (loadingView == null) {
            throw NullPointerException("Loading view is null! Have you specified a loading view in your layout xml file? You have to give your loading View the id R.id.loadingView")
        }

        if (contentView == null) {
            throw NullPointerException("Content view is null! Have you specified a content view in your layout xml file? You have to give your content View the id R.id.contentView")
        }

        if (errorView == null) {
            throw NullPointerException("Error view is null! Have you specified a content view in your layout xml file? You have to give your error View the id R.id.errorView")
        }
        errorView.setOnClickListener(listenerErrorView)
    }

    fun showContent() {
        // All three switches pass the views in the same order: loading, content, error.
        LceAnimator.animateContentSwitch(loadingView, contentView, errorView)
    }

    fun showError() {
        LceAnimator.animateViewSwap(loadingView, contentView, errorView)
    }

    fun showLoading() {
        LceAnimator.showOnlyView(loadingView, contentView, errorView)
    }

    fun findView(id: Int): View {
        return findView(rootView, id)
    }

    fun <T : View> findView(view: View, id: Int): T {
        // The cast to T is unchecked, so a wrong view type surfaces only where the result is used
        // as T.
        return view.findViewById<View>(id) as T
    }

    fun showErrorMessage(msg: String) {
        // The message is parsed as HTML, so markup in it is rendered rather than shown literally.
        errorMessageView.text = Html.fromHtml(msg)
    }

    fun showToast(msg: String) {
        Toast.makeText(rootView.context, msg, Toast.LENGTH_LONG).show()
    }

}
