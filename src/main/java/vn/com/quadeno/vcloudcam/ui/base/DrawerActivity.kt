/*
 * Supplies shared navigation-drawer behavior to activities that implement it. The implementing
 * activity provides the repositories, notification manager, data manager, a shared
 * CompositeDisposable and the drawer toggle, and the default methods here use them.
 * setupNavigation hooks up the toggle, sets which menu items are visible from the user's role and
 * provider, and fills in the drawer header. Menu taps go through onNavigationItemSelected, which
 * either navigates or opens a logout, language, org-key or rating flow. Each network action clears
 * the shared CompositeDisposable before adding its request, so starting one cancels any request
 * already held there. Logout always ends in logoutAndFinish, which wipes stored data and returns
 * to the welcome screen.
 */
package vn.com.quadeno.vcloudcam.ui.base

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.play.core.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.hb.lib.utils.ui.ScreenUtils
import com.hb.lib.utils.ui.ThemeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.app.NotificationHelper
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.account.dialog.LanguageKeyAdapter
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils

interface DrawerActivity {

    /**
     * These abstract members come from the implementing activity. setupNavigation,
     * syncDrawerToggle and onConfigurationChanged each call getDrawerToggle separately, so they
     * act on one toggle only if it returns the same instance every time.
     */
    val notificationRepository: NotificationRepository
    val notificationManager: NotificationManager
    val dataManager: DataManager
    val compositeDisposable: CompositeDisposable
    val passportRepository: PassportRepository
    fun getDrawerToggle(): ActionBarDrawerToggle
    val repoAIRepository : RepoAIRepository

    fun inflateBaseLayout(
        @LayoutRes layoutResID: Int,
        layoutInflater: LayoutInflater
    ): View {
        // The base layout is inflated with a null root and handed back to the caller, which
        // attaches it.
        val baseLayout = layoutInflater.inflate(R.layout.app_base_layout, null)
        val viewContent = baseLayout.findViewById<FrameLayout>(R.id.app_view_content)
        // Because attachToRoot is true, the screen layout is placed inside the app_view_content
        // frame and this call returns the frame. The method therefore returns baseLayout, the
        // outer view.
        layoutInflater.inflate(layoutResID, viewContent, true)
        return baseLayout
    }

    fun logoutAndFinish(activity: Activity) {
        // Notifications are cancelled, viewMode is reset to 0 and stored data is cleared before
        // the welcome screen opens and the calling activity finishes. finishLogout reaches this
        // only while the activity is not already finishing.
        notificationManager.cancelAll()
        dataManager.viewMode = 0

        dataManager.clear()
        Navigator.openWelcome(activity)
        activity.finish()

    }

    fun onNavigationItemSelected(
        activity: Activity,
        intent: Intent,
        item: MenuItem,
        drawerLayout: DrawerLayout,
        context: Context,
        resources: Resources
    ): Boolean {
        // Handle navigation item clicks here
        var processed = true
        // Items that navigate leave processed true, so the tapped item gets checked and the drawer
        // closes. Items that open a dialog or the rating flow set processed false, so the drawer
        // stays open and the checked item is unchanged. An id not listed here also stays true.
        when (item.itemId) {
            R.id.menu_live -> {
                App.logTargetChangeView("live_view")
                Navigator.openMain(activity)
                // Only the live item finishes the current activity after navigating. Every other
                // destination opens on top of it.
                activity.finish()
            }

            R.id.menu_playback -> {
                App.logTargetChangeView("playback")
                Navigator.openPlayback(activity)

            }

            R.id.menu_notification -> {
                App.logTargetChangeView("notification")
                Navigator.openNotifications(activity)

            }

            R.id.menu_setting -> {
                App.logTargetChangeView("setting")
                Navigator.openSettings(activity)
            }

            R.id.menu_account_info -> {
                App.logTargetChangeView("account_info")
                Navigator.openAccount(activity)

            }

            R.id.menu_change_password -> {
                App.logViewAction("change_password")
                Navigator.openChangePassword(activity, 1)

            }

            R.id.menu_face_registration -> {
                App.logTargetChangeView("ace_registration")
                showOrgKeyDialog(resources, context, activity, drawerLayout)
                processed = false
            }
            R.id.menu_subscription -> {
                App.logTargetChangeView("subscription")
                Navigator.openSubscription(activity)
            }
            R.id.menu_language -> {
                App.logViewAction("change_language")
                // This list is passed straight to the language dialog, which changes the isCheck
                // flags on these same objects.
                val listLanguage = dataManager.getLanguagesSupport()
                showLanguageDialog(intent, activity, listLanguage, drawerLayout)
                processed = false
            }

            R.id.menu_rate -> {
                App.logViewAction("rating")
                requestRating(activity, context)
                processed = false
            }
            R.id.menu_logout -> {
                showLogoutDialog(activity, context, drawerLayout)
                processed = false
            }
        }
        if (processed) {
            item.isChecked = true
            drawerLayout.closeDrawer(GravityCompat.START)
        }
        return processed
    }

    fun onActivityResult(drawerLayout: DrawerLayout, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode is checked. requestCode and data are ignored, so any result equal to
        // 10001 reopens the left drawer.
        when (resultCode) {
            10001 -> {
                drawerLayout.openDrawer(Gravity.LEFT)
            }
        }
    }

    fun syncDrawerToggle() {
        getDrawerToggle().syncState()
    }

    fun updateToolbarWithBadge(
        navigationView: NavigationView,
        toolbar: View,
        title: String,
        isBack: Boolean,
        clickBack: View.OnClickListener?,
        isNotification: Boolean,
        listBreadcrumb: List<Int>? = null,
        listCameraInfo: List<View.OnClickListener>? = null,
        clickMenu: View.OnTouchListener? = null,
        iconToolbar: Int = R.drawable.ic_menu
    ) {
        val notificationMenuItem = navigationView.menu.findItem(R.id.menu_notification)
        var icon = iconToolbar
        // For example, with 3 unread and the default ic_menu, the toolbar gets
        // ic_unread_noti_menu. With any other iconToolbar, such as a back arrow, the toolbar icon
        // is kept and only the drawer's notification item changes.
        if (dataManager.getUnreadNotifyCount() > 0) {
            icon = if (icon == R.drawable.ic_menu) R.drawable.ic_unread_noti_menu else icon
            notificationMenuItem.icon = App.instance.getDrawable(R.drawable.ic_menu_unread_notification)
        } else {
            notificationMenuItem.icon = App.instance.getDrawable(R.drawable.ic_menu_notification)
        }
        ToolbarUtils.setupSimpleToolbar(
            toolbar,
            title,
            isBack,
            icon,
            clickBack,
            isNotification,
            listBreadcrumb,
            listCameraInfo,
            clickMenu
        )
    }

    fun setupNavigation(
        savedInstanceState: Bundle?,
        navigationView: NavigationView,
        controlNavigation: NavigationView?,
        drawerLayout: DrawerLayout,
        activity: Activity,
        navigationListener: NavigationView.OnNavigationItemSelectedListener
    ) {
        // Registering the toggle as a drawer listener lets its indicator follow the drawer as it
        // slides. syncState then matches the indicator to the drawer's current open or closed
        // state.
        drawerLayout.addDrawerListener(getDrawerToggle())
        getDrawerToggle().syncState()
        // The live item is checked only on first creation. On recreation, savedInstanceState is
        // non-null and the selection is left untouched.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.menu_live)
        }
        navigationView.bringToFront()

        navigationView.setNavigationItemSelectedListener(navigationListener)
        // A null tint list shows the menu icons in their own colors, including the separate
        // unread-notification drawable.
        navigationView.itemIconTintList=null
        val menu = navigationView.menu
        syncMenuItems(menu)
        //for controlNavigation

        if (controlNavigation != null) {
            controlNavigation.bringToFront()
            controlNavigation.setItemIconTintList(null)
            // The end-side drawer is locked closed so it cannot be swiped open. This only happens
            // when a control navigation view is passed.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        }

        // Inflating with a non-null root attaches the header and returns that root. headerView is
        // therefore the navigation view itself, and the lookups below search the whole drawer.
        val headerView = LayoutInflater.from(activity).inflate(R.layout.menu_header, navigationView)
        val imgCloseMenu = headerView.findViewById<AppCompatImageView>(R.id.close_menu_drawer)
        val tvUserName = headerView.findViewById<TextView>(R.id.display_name)
        var tvMenuVersion = navigationView.findViewById<TextView>(R.id.menu_version)

        // The listener captures countClick, so the count persists across taps. Taps 1 to 4 give
        // counts 1 to 4 and nothing visible happens. Tap 5 makes toggleDevEnvironment show its
        // alert, and the count is then reset to 0.
        var countClick = 0
        if (App.isStaging()) {
            tvMenuVersion.setOnClickListener {
                countClick += 1
                toggleDevEnvironment(activity, countClick)
                if (countClick >= 5) {
                    countClick = 0
                }
            }
        }

        tvUserName.text = App.instance.getUserIdentifier()
        val tvUserRoleName = headerView.findViewById<TextView>(R.id.display_privilege)
        tvUserRoleName.text = ""
        // Any text written on the line above is replaced here by the role name.
        tvUserRoleName.text = App.instance.getUserRoleName()

        tvMenuVersion.text = "version " + AppUtils.getVersionName(activity)


        imgCloseMenu.setOnClickListener {
            drawerLayout.closeDrawers()

        }
    }

    private fun syncMenuItems(menu: Menu) {
        val itemNotification = menu.findItem(R.id.menu_notification)
        // The notification item is visible only to admins. Its icon reflects whether the unread
        // count is zero.
        itemNotification.isVisible = dataManager.isAdmin
        if (dataManager.getUnreadNotifyCount() == 0) {
            itemNotification.icon = App.instance.getDrawable(R.drawable.ic_menu_notification)
        } else {
            itemNotification.icon = App.instance.getDrawable(R.drawable.ic_menu_unread_notification)
        }
        val itemManagement = menu.findItem(R.id.menu_setting)
        itemManagement.isVisible = dataManager.isAdmin

        menu.findItem(R.id.menu_change_password).isVisible = App.instance.isLocalAdmin() || App.instance.isAccessUser()

        // Subscription and account info appear only for a super admin whose provider is "google".
        // Face registration needs a provider other than "google", so it never appears alongside
        // those two.
        menu.findItem(R.id.menu_subscription).isVisible = App.instance.isSuperAdmin && App.instance.getProvider() == "google"

        menu.findItem(R.id.menu_face_registration).isVisible =
            !App.instance.isViewer() && App.instance.getProvider() != "google"

        menu.findItem(R.id.menu_account_info).isVisible = App.instance.isSuperAdmin && App.instance.getProvider() == "google"
    }

    private fun requestRating(activity: Activity, context: Context) {
        // Once isRating is set, the rate item opens the store listing instead of the in-app review
        // flow.
        if (dataManager.isRating) {
            Navigator.openStoreListing(activity)
        } else {
            val reviewManager = ReviewManagerFactory.create(activity)
            val request: Task<*> = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result as ReviewInfo
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                        Timber.d("Rating completed")
                        // The flag is set whatever the flow's outcome, so the next rate tap goes
                        // to the store listing.
                        dataManager.setRating(true)
                    }
                } else {
                    // On a failed review request the flag is not set, so the next tap tries the
                    // in-app flow again.
                    Timber.e(task.exception)
                }
            }
        }
    }

    /**
     * Show logout dialog
     */
    private fun showLogoutDialog(
        activity: Activity,
        context: Context,
        drawerNav: DrawerLayout
    ) {
        // Builds a confirm dialog from dialog_confirm. Tapping OK starts the logout chain, and
        // Cancel only dismisses it.
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_confirm, null, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val btnCancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val btnDone = dialogView.findViewById<Button>(R.id.button_ok)
        val tvMessage = dialogView.findViewById<TextView>(R.id.textContent)
        tvMessage.text = context.resources.getString(R.string.info_confirm_logout)
        // Create the AlertDialog
        val dialog = builder.show()
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val screenConfig: Int = context.resources.configuration.orientation
            val params: WindowManager.LayoutParams = dialogWindow.attributes

            // Landscape uses a fixed 320 dp width. Portrait uses 80 percent of the screen width,
            // for example 1080 px becomes 864 px.
            if (screenConfig == Configuration.ORIENTATION_LANDSCAPE) {
                dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                params.width = ThemeUtils.dpToPx(context, 320)
            } else {
                params.width = (ScreenUtils.getScreenWidth(context) * 0.80).toInt()
            }

            dialogWindow.attributes = params
        }
        btnCancel.setOnClickListener { d: View? -> dialog.dismiss() }
        btnDone.setOnClickListener { v: View? ->
            App.logLogout()
            dialog.dismiss()
            drawerNav.closeDrawers()
            // Every drawer is locked closed and the loading overlay is shown. Nothing hides them
            // again here, because the chain ends by finishing the activity.
            drawerNav.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            activity.findViewById<View>(R.id.base_loading_view).visibility = View.VISIBLE
            val request = DeviceSubscriptionRequest(
                token = dataManager.getFirebaseToken(),
                type = "android"
            )
            // Only managers unsubscribe the device token from the server.
            if (App.instance.isManager()){

                // This subscription is not added to compositeDisposable, so the clear() below does
                // not dispose it. The stored token is set to an empty string on both success and
                // error.
                notificationRepository.unsubscribeDevice(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: Any? ->
                        Timber.d("success unsubscribe firebase token")
                        dataManager.setFirebaseToken("")
                    }, { error: Throwable? ->
                        Timber.d("error unsubscribe firebase token %s", error)
                        dataManager.setFirebaseToken("")
                    })

            }
                // Clearing the shared disposable disposes any pending language or org-key request
                // before the logout request is added.
                compositeDisposable.clear()
                // Viewers fetch user info instead of calling logout. For either request, success,
                // error and completion all call finishLogout.
                if (App.instance.isViewer()) {
                    compositeDisposable.add(
                        passportRepository.getUserInfo()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                Consumer { response: String? ->
                                    Timber.d("finish log out")
                                    finishLogout(activity)
                                },
                                Consumer { error: Throwable? ->
                                    Timber.d("Error log out")
                                    finishLogout(activity)
                                },
                                Action { finishLogout(activity) }
                            )
                    )
                } else {
                    compositeDisposable.add(
                        passportRepository.logout()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                Consumer { response: String? ->
                                    finishLogout(activity)
                                    Timber.d("finish log out")
                                },
                                Consumer { error: Throwable? ->
                                    finishLogout(activity)
                                    Timber.d("Error log out")
                                },
                                Action { finishLogout(activity) }
                            ))
                }

        }
    }

    /**
     * Finish logout
     */
    fun finishLogout(activity: Activity) {
        // Success and completion both land here: the session is ended once.
        if (!activity.isFinishing) logoutAndFinish(activity)
    }


    /**
     * Show dialog want to change language support
     */
    private fun showLanguageDialog(
        launchIntent: Intent,
        activity: Activity,
        languageSupport: List<LanguageKey>,
        drawerNavigation: DrawerLayout
    ) {
        // Any tap on a language calls onItemClick below, which marks only the tapped code as
        // checked. Submit then acts on those flags.
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_select_language, null, false)
        val builder = AlertDialog.Builder(activity)
            .setCancelable(false)
        builder.setView(dialogView)
        val btnSubmit = dialogView.findViewById<Button>(R.id.button_save)
        val btnCancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val lstView = dialogView.findViewById<ListView>(R.id.lstItem)
        val adapter: LanguageKeyAdapter = LanguageKeyAdapter(
            activity,
            R.layout.item_view_language,
            languageSupport,
            object : LanguageKeyAdapter.OnItemClickListener {
                override fun onItemClick(language: String?) {
                    if (lstView.adapter is LanguageKeyAdapter) {
                        for (lang in languageSupport) {
                            // This gives radio-style selection: the matching code is checked and
                            // every other entry is unchecked, then the list is redrawn.
                            lang.isCheck = (language == lang.code)
                        }
                        (lstView.adapter as LanguageKeyAdapter).notifyDataSetChanged()
                    }
                }
            })
        lstView.divider = null
        lstView.dividerHeight = 0
        lstView.adapter = adapter

        val alertDialog = builder.show()
        val dialogWindow = alertDialog.window
        if (dialogWindow != null) {
            val orientation: Int = dialogWindow.context.resources.configuration.orientation
            val lp = dialogWindow.attributes
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                lp.width = ThemeUtils.dpToPx(dialogWindow.context, 320)
            } else {
                lp.width = (ScreenUtils.getScreenWidth(dialogWindow.context) * 0.80).toInt()
            }
            // The transparent window background lets the layout's own background and corners show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }

        btnCancel.setOnClickListener { d: View? -> alertDialog.dismiss() }
        btnSubmit.setOnClickListener { v: View? ->
            alertDialog.dismiss()
            for (lang in languageSupport) {
                // A request starts only for a checked language that differs from the current one.
                // If the checked language already matches, submit just dismisses the dialog.
                if (lang.isCheck && App.instance.getLanguage() != lang.code) {
                    drawerNavigation.closeDrawers()
                    activity.findViewById<View>(R.id.base_loading_view).visibility = View.VISIBLE
                    compositeDisposable.clear()
                    compositeDisposable.add(
                        passportRepository.register(lang.code!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                Consumer { response: Any? ->
                                    dataManager.setLanguagesSupport(languageSupport)
                                    App.instance.setLanguage(lang.code)
                                    // On both success and error the new language is stored and
                                    // launchIntent is started again with request code 2. Only
                                    // success also saves the updated list with its check flags.
                                    activity.startActivityForResult(launchIntent, 2)
                                },
                                Consumer { error: Throwable? ->
                                    App.instance.setLanguage(lang.code)
                                    activity.startActivityForResult(launchIntent, 2)
                                }
                            ));
                }
            }
        }
    }

    private fun showOrgKeyDialog(
        resource: Resources,
        context: Context,
        activity: Activity,
        drawerNavigation: DrawerLayout
    ) {
        val inflater = LayoutInflater.from(context)
        // The org key is sent through deleteRepoAI. On success face registration opens and the
        // code is saved. On failure the dialog stays open with an error so the user can retry.
        val dialogView = inflater.inflate(R.layout.dialog_input_loading, null, false)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)
        val btnCancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val btnSubmit = dialogView.findViewById<Button>(R.id.button_ok)
        btnSubmit.text = resource.getString(R.string.org_key_code_submit)
        val edtOrgKey = dialogView.findViewById<EditText>(R.id.edit_text_dialog_input)
        // Single-line mode keeps the key on one line.
        edtOrgKey.setSingleLine(true)
        val tvTitle = dialogView.findViewById<TextView>(R.id.text_view_dialog_title)
        tvTitle.text = resource.getString(R.string.org_key_code_title)
        val tvError = dialogView.findViewById<TextView>(R.id.text_view_error)
        tvError.text = resource.getString(R.string.org_key_code_messsage_error)

        val alertDialog = builder.show()
        val dialogWindow = alertDialog.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)

            val lp = dialogWindow.attributes
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dialogWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                lp.width = ThemeUtils.dpToPx(context, 320)
            } else {
                lp.width = (ScreenUtils.getScreenWidth(context) * 0.80).toInt()
            }
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }

        btnCancel.setOnClickListener { d: View? -> alertDialog.dismiss() }
        btnSubmit.setOnClickListener { v: View? ->
            val orgCode = edtOrgKey.text.toString()
            // Empty or whitespace-only input shows ui_error_empty and sends nothing. Any other
            // text, including text with surrounding spaces, is sent as typed.
            if (!orgCode.isBlank()) {
                // Both buttons are disabled while the request runs, so the user can neither submit
                // twice nor cancel midway.
                btnCancel.isEnabled = false
                btnSubmit.isEnabled = false
                tvError.visibility = View.GONE
                compositeDisposable.clear()
                compositeDisposable.add(
                    repoAIRepository.deleteRepoAI(orgCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { response: Any? ->
                                Timber.d("Success $response")
                                Navigator.openFaceRegistration(activity)
                                // The handler is bound to the current thread's looper, which is
                                // the main thread because of observeOn. The drawer and dialog
                                // close 2000 ms after face registration opens, while setOrgCode
                                // below runs right away.
                                Handler().postDelayed({
                                    drawerNavigation.closeDrawers()
                                    alertDialog.dismiss()
                                }, 2000)
                                dataManager.setOrgCode(orgCode)
                            },
                            Consumer { error: Throwable? ->
                                Timber.d("Failed $error")
                                tvError?.text = resource.getString(R.string.org_key_code_messsage_error)
                                tvError?.visibility = View.VISIBLE
                                // The buttons are re-enabled and the error text is shown again, so
                                // a new key can be tried.
                                btnCancel.isEnabled = true
                                btnSubmit.isEnabled = true
                            },
                            Action {

                            }))
            } else {
                tvError.text = resource.getString(R.string.ui_error_empty)
                tvError.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleDevEnvironment(activity: Activity, count: Int) {
        // This is true once count reaches 5. setupNavigation resets its counter after that tap, so
        // the alert appears on every fifth tap.
        if (count + 1 > 5) {
            // The alert offers the opposite of the current environment name: "Prod" when it is
            // "dev" in any letter case, otherwise "Dev".
            val mode = if (App.getEnvironmentName().equals("dev", ignoreCase = true)){
                "Prod"
            }else{
                "Dev"
            }
            NotificationHelper(activity).showAlert(
                activity.resources.getString(R.string.app_name),
                "Change env -> $mode",
                null,
                object : NotificationHelper.OnClickListener{
                    override fun onClick() {
                        // The flag is flipped and persisted as "IS_DEV" in preferences named after
                        // app_name. The launch activity is then started with CLEAR_TASK and
                        // NEW_TASK, which clears the existing task.
                        App.isDev = !App.isDev
                        activity.getSharedPreferences(activity.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
                            .edit().putBoolean("IS_DEV", App.isDev)
                            .apply()
                        val mStartActivity = activity.baseContext.packageManager
                            .getLaunchIntentForPackage(activity.baseContext.packageName)
                        // The `!!` throws a NullPointerException if the package has no launch
                        // intent.
                        mStartActivity!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(mStartActivity)
                    }
                })
        }
    }

    /**
     * This forwards every argument, with the same defaults, to updateToolbarWithBadge.
     */
    fun updateMenuToolbar(
        navigation: NavigationView,
        toolbar: View,
        titleStr: String,
        isBack: Boolean,
        clickBack: View.OnClickListener?,
        isNotification: Boolean,
        listBreadcrumb: List<Int>? = null,
        listCameraInfo: List<View.OnClickListener>? = null,
        clickMenu: View.OnTouchListener? = null,
        iconToolbar: Int = R.drawable.ic_menu
    ) = updateToolbarWithBadge(navigation, toolbar, titleStr, isBack, clickBack, isNotification, listBreadcrumb, listCameraInfo, clickMenu, iconToolbar)

    // Pass the configuration change to the drawer toggle
    fun onConfigurationChanged(newConfig: Configuration) {
        // The toggle must receive configuration changes so its indicator is updated after rotation
        // or other changes.
        getDrawerToggle().onConfigurationChanged(newConfig)
    }

    companion object {

    }
}
