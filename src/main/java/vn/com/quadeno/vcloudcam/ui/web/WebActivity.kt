/*
 * A web screen inside an LCE activity whose content is a swipe-refresh layout. onCreate configures
 * the WebView (wiping its cache, history, form data and cookies) before loadData hands loading to
 * the presenter. loadUrl2, the WebContract.View callback, loads a given URL. Navigations to a
 * vcloudcam: URL are caught by the page client and passed to handleResult. handleResult reads a
 * token and status, stores a Passport on success, and finishes the activity with a result code. A
 * touch listener spots taps on links to show a back/forward bar, whose buttons walk the WebView
 * history.
 */
package vn.com.quadeno.vcloudcam.ui.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import com.hb.lib.ui.lce.HBMvpLceActivity
import com.hb.lib.utils.ui.ThemeUtils
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class WebActivity : HBMvpLceActivity<SwipeRefreshLayout, String, WebPresenter>(), SwipeRefreshLayout.OnRefreshListener,WebContract.View {

    @BindView(R.id.webview)
    lateinit var mWebView: WebView

    @BindView(R.id.view_back_forward_container)
    lateinit var mBackForwardView: View

    /**
     * Gesture state is shared across touch events: ACTION_DOWN sets isTap, downX and downY, and
     * later MOVE and UP events read them.
     */
    private var isTap: Boolean = false
    /**
     * Stays 0 until the end of onCreate sets it to 40 dp converted to pixels.
     */
    private var touchSlop: Int = 0
    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private val handler = Handler()
    private var downX: Float = 0F
    private var downY: Float = 0F
    override fun getLayoutId() = R.layout.activity_webview

    override fun loadData(pullToRefresh: Boolean, fromCache: Boolean) {
        presenter.loadData(pullToRefresh, fromCache)
    }

    override fun getErrorMessage(throwable: Throwable, pullToRefresh: Boolean): String {
        return resources.getString(R.string.error_system)
    }

    /**
     * After the base class handles loading, the pull-to-refresh spinner is switched off; showError
     * does the same.
     */
    override fun showLoading() {
        super.showLoading()
        (lceViewHolder.contentView as SwipeRefreshLayout).isRefreshing = false
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        (lceViewHolder.contentView as SwipeRefreshLayout).isRefreshing = false
    }

    override fun onRefresh() {
        loadData(true, false)
    }
    /**
     * Loads the URL with an empty map, so no extra request headers are sent.
     */
    override fun loadUrl2(data:String){
        val header = HashMap<String, String>()
        mWebView.loadUrl(data, header)
    }

    fun setupWebView() {
        mWebView.settings.apply {
            // No caching, together with the clearing below, means every page is fetched fresh.
            cacheMode =  android.webkit.WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            allowContentAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            userAgentString =
                "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36"

            // Lets https pages load http sub-resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW


        }
        mWebView.apply {
            clearHistory()
            clearFormData()
            clearCache(true)
        }


        val cookieManager = CookieManager.getInstance()

        // Runs asynchronously; the callback receives whether the cookies were removed.
        cookieManager.removeAllCookies {
            if (it)
                Timber.d("Clear Cookie Completed")
            else
                Timber.d("Clear Cookie Failed")
        }
        mWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)

            }

            // The scheme is also checked here, so a vcloudcam: load that starts without passing
            // shouldOverrideUrlLoading still reaches handleResult, and the base call is skipped
            // for it.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                Timber.d("onPageStarted Url: $url")
                if (url != null && url.startsWith("vcloudcam:", ignoreCase = true)) {
                    Timber.d("shouldOverrideUrlLoading $url")
                    handleResult(url)
                } else {
                    super.onPageStarted(view, url, favicon)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, req: WebResourceRequest?): Boolean {
                req?.let {
                    if (it.url.toString().startsWith(prefix = "vcloudcam:", ignoreCase = true)) {
                        Timber.d("shouldOverrideUrlLoading ${it.url}")
                        handleResult(it.url.toString())
                        return true
                    }
                }

                // Returning false lets the WebView load every other URL itself.
                return false
            }
        }

        mWebView.webChromeClient = object: WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Timber.d("onConsoleMessage$consoleMessage")
                return super.onConsoleMessage(consoleMessage)
            }
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Timber.d("Test: $url - Message: $message - Result: $result")
                return super.onJsConfirm(view, url, message, result)
            }
        }


        // Shows the back/forward bar when a link is tapped (a move beyond the touch slop cancels the tap)
        mWebView.setOnTouchListener { v, event ->
            val action = event.action
            val x = event.x
            val y = event.y
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                    isTap = true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = Math.abs(downX - x)
                    val deltaY = Math.abs(downY - y)
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        isTap = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isTap) {
                        (v as WebView).let {
                            // Hit testing happens on release; only an anchor hit (SRC_ANCHOR_TYPE)
                            // shows the back/forward bar.
                            val hitResult = it.hitTestResult
                            Timber.d("Extra =  ${hitResult.extra} ---- Type =  ${hitResult.type}")
                            hitResult.extra
                            when (hitResult.type) {
                                WebView.HitTestResult.IMAGE_TYPE -> {

                                }
                                WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                                    mBackForwardView.visibility = View.VISIBLE
                                }
                            }

                        }
                    }
                }
            }
            false
        }
    }

    @OnClick(R.id.button_left_web)
    fun onBackInWeb() {
        // Navigation is posted to the handler, so it runs after the click finishes. After going
        // back, the bar is hidden once no back history is left.
        if (mWebView.canGoBack()) {
            handler.post {
                mWebView.goBack()
                if (!mWebView.canGoBack()) mBackForwardView.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.button_right_web)
    fun onForwardInWeb() {
        // Does nothing when the WebView has no forward history.
        if (mWebView.canGoForward()) {
            handler.post {
                mWebView.goForward()
            }
        }
    }
    /**
     * A missing token or status makes !! throw, and a non-numeric status makes toInt throw. The
     * catch swallows both, so the activity stays open. Status 200 saves a Passport holding only
     * the token and finishes with RESULT_OK. Other statuses finish with a custom code: for
     * example, status 429 gives 1004, 400 gives 1003, and any other number gives 1005.
     */
    private fun handleResult(input: String?) {
        try {
            val uri = Uri.parse(input)
            val token = uri.getQueryParameter("token")!!
            val status = uri.getQueryParameter("status")!!.toInt()

            when (status) {
                200 -> {
                    Timber.d("Token: ${token}")
                    val p = Passport(user = "", token = token, otpSecret = "", requireOTP = false)
                    presenter.dataManager.setPassport(p)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                400 -> {
                    setResult(1003)
                    finish()
                }
                429 -> {
                    setResult(1004)
                    finish()
                }
                else -> {
                    setResult(1005)
                    finish()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * A user-initiated back reports RESULT_CANCELED to the caller.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied and the WebView set up before loadData, so settings and clients
        // are in place before the first URL loads.
        App.shareMode = false
        App.instance.applyLanguageToActivity(this, false)

        setupWebView()
        loadData(false, false)

        val toolbar = findViewById<View>(R.id.toolbar_customize)
        val extras = intent.extras
        val title_tag = extras?.getString("TITLE_TAG") ?: ""
        // The trailing lambda forwards toolbar touches to the activity's inherited onTouch.
        ToolbarUtils.setupToolbar(toolbar, title_tag, onClick = { onBackPressed() }) { v, event ->
            super.onTouch(v, event)
        }
        (lceViewHolder.contentView as SwipeRefreshLayout).setOnRefreshListener(this)
        touchSlop = ThemeUtils.dpToPx(this, 40)
    }
}
