/*
 * A base activity that hosts a left navigation drawer and, when the layout has one, a right drawer
 * holding a camera-group fragment. Most drawer work is handed to the DrawerActivity interface's
 * default methods through explicit super<DrawerActivity> calls. Subclasses supply the layout
 * through getLayoutId, which setContentView wraps in the base drawer layout. The lateinit
 * repositories, DataManager and CompositeDisposable must be assigned before onCreate reaches
 * setupGroupView, which passes several of them to the group presenter.
 */
package vn.com.quadeno.vcloudcam.ui.base

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.google.android.material.navigation.NavigationView
import com.hb.lib.mvp.base.MvpContract
import com.hb.lib.ui.HBMvpActivity
import io.reactivex.disposables.CompositeDisposable
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

public open class BaseDrawerActivity<P : MvpContract.Presenter> : HBMvpActivity<P>(), NavigationView.OnNavigationItemSelectedListener, DrawerActivity {

    private lateinit var drawerToggle: ActionBarDrawerToggle
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    private var rightNavigationView: NavigationView? = null
    @BindView(R.id.nav_view)
    lateinit var navigationView: NavigationView
    /**
     * Exposed to DrawerActivity through the notificationRepository override below.
     */
    lateinit var notifyRepository: NotificationRepository
    lateinit var disposable: CompositeDisposable
    override lateinit var dataManager: DataManager
    override lateinit var passportRepository: PassportRepository
    override lateinit var repoAIRepository: RepoAIRepository
    lateinit var systemRepository: SystemRepository

    /**
     * These two are assigned only by setupGroupView. onCameraGroupChanged relies on them already
     * existing.
     */
    lateinit var groupView: GroupCameraFragment
    lateinit var groupPresenter: GroupCameraFragmentPresenter
    lateinit var cameraRepository: CameraRepository


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The drawer gets every result first. A result code of 4 then calls finishLogout, and
        // every other code goes on to the HBMvpActivity handler.
        handleActivityResult(drawerLayout, requestCode, resultCode, data)

        if (resultCode == 4) finishLogout(this)
        else super<HBMvpActivity>.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super<HBMvpActivity>.onConfigurationChanged(newConfig)
        applyConfiguration(newConfig)
    }

    fun applyConfiguration(newConfig: Configuration) {
        // The super<DrawerActivity> call reaches the interface's default configuration handling,
        // not the activity's own. After that the app language is reapplied.
        super<DrawerActivity>.onConfigurationChanged(newConfig)
        App.instance.applyLanguageToActivity(this, false)
    }

    override protected fun getLayoutId(): Int {
        // Every concrete subclass must override this, because the base version throws.
        throw NotImplementedError("An operation is not implemented: " + "Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The right drawer is optional. It is looked up after super.onCreate, and it may be null
        // when the layout has no such view.
        rightNavigationView =findViewById(R.id.nav_view_right)
        initNavigation(savedInstanceState, navigationView, rightNavigationView, drawerLayout, this, this)

        setupGroupView()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs in onPostCreate, after the framework has restored instance state, so the
        // toggle is synced against the restored drawer.
        syncDrawerState()
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        return handleNavigationItem(this, intent, menuItem, drawerLayout, this, resources)
    }

    public open fun onCameraGroupChanged(selectionMode: Int) {
        // Phones ignore group changes. On tablets the end drawer is unlocked, since 0 is
        // DrawerLayout.LOCK_MODE_UNLOCKED, and the mode is set on the presenter before the
        // fragment. Groups are reloaded only once the fragment's view is ready.
        if(!App.isTablet) return
        drawerLayout.setDrawerLockMode(0, Gravity.END)
        groupPresenter.mode = selectionMode
        groupView.setSelectionMode(selectionMode)
        if (groupView.isViewReady()) groupView.loadGroups(true, false)
    }

    /**
     * Hook that runs when the group fragment submits. It does nothing unless a subclass overrides
     * it.
     */
    open fun onGroupSubmitted() {
    }

    open fun setupGroupView() {
        // Without a right drawer no group view is built, and groupView and groupPresenter stay
        // unassigned.
        if (rightNavigationView == null) {
            return
        }
        // The presenter and the fragment reference each other. The fragment gets the presenter
        // through its constructor, and the presenter gets the fragment through the view property
        // once the fragment exists.
        groupPresenter = GroupCameraFragmentPresenter(systemRepository, cameraRepository, dataManager, disposable)
        groupView = GroupCameraFragment(groupPresenter, object : GroupSubmitListener {
            override fun onSubmit() {
                onGroupSubmitted()
            }

        }, drawerLayout)
        groupPresenter.view = this.groupView
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after state has been saved. The
        // cost is that the transaction may be lost if the activity is restored.
        ft.replace(R.id.nav_view_right_content, groupView).commitAllowingStateLoss()
    }

    override val compositeDisposable: CompositeDisposable get() {
        return disposable
    }

    fun provideDataManager(): DataManager {
        return dataManager
    }

    override val notificationRepository: NotificationRepository get() {
        return notifyRepository
    }

    fun providePassportRepository(): PassportRepository {
        return passportRepository
    }

    override val notificationManager: NotificationManager get() {
        // The system NotificationManager is fetched again on every access.
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // The toggle is created lazily on first access
    override fun getDrawerToggle(): ActionBarDrawerToggle {
        if (!::drawerToggle.isInitialized) {
            drawerToggle = ActionBarDrawerToggle(this, drawerLayout, null, R.string.menu_open_desc, R.string.menu_close_desc)
        }
        // Later calls return the same instance.
        return drawerToggle
    }



    public override fun setContentView(layoutResID: Int) {
        // Every subclass layout is passed through inflateBaseLayout, so it ends up inside the
        // drawer frame.
        super.setContentView(inflateLayout(layoutResID, getLayoutInflater()))
    }

    fun syncDrawerState() {
        super<DrawerActivity>.syncDrawerToggle()
    }

    fun inflateLayout(layoutResID: Int, inflater: LayoutInflater): View {
        return super.inflateBaseLayout(layoutResID, inflater)
    }

    fun handleNavigationItem(activity: Activity, intent: Intent, menuItem: MenuItem, drawerLayout: DrawerLayout, context: Context, resources: Resources): Boolean {
        // This is open to subclasses only through the activity's own listener method, which passes
        // in this activity, its intent and its resources.
        return super<DrawerActivity>.onNavigationItemSelected(activity, intent, menuItem, drawerLayout, context, resources)
    }

    fun initNavigation(savedInstanceState: Bundle?, navigationView: NavigationView, rightNavigationView: NavigationView?, drawerLayout: DrawerLayout, activity: Activity, navigationListener: NavigationView.OnNavigationItemSelectedListener) {
        super.setupNavigation(savedInstanceState, navigationView, rightNavigationView, drawerLayout, activity, navigationListener)
    }

    /**
     * Open so that a subclass can change how the drawer sees results. onActivityResult calls it
     * before the logout check.
     */
    open fun handleActivityResult(drawerLayout: DrawerLayout, requestCode: Int, resultCode: Int, data: Intent?) {
        super<DrawerActivity>.onActivityResult(drawerLayout, requestCode, resultCode, data)
    }
}
