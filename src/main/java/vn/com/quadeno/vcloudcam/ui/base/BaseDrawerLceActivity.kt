/*
 * Gives content-loading screens a shared navigation-drawer base, joining the HBMvpLceActivity
 * lifecycle with the DrawerActivity helpers. onCreate hands the left menu and an optional right
 * panel to setupNavigation. It then fills that panel with a GroupCameraFragment tied to its own
 * presenter. That panel setup reads the repository, data manager and disposable fields, so they
 * must be set before onCreate runs.
 */
package vn.com.quadeno.vcloudcam.ui.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.google.android.material.navigation.NavigationView
import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.ui.lce.HBMvpLceActivity
import io.reactivex.disposables.CompositeDisposable
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

abstract class BaseDrawerLceActivity<CV : View, M : Any?, P : MvpLceContract.Presenter> :
    HBMvpLceActivity<CV, M, P>(),
    DrawerActivity,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * onCreate, getDrawerToggle and the group panel all use this, so it must be bound once
     * super.onCreate returns.
     */
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.nav_view)
    lateinit var navigationView: NavigationView

    lateinit var repoaiRepository: RepoAIRepository

    lateinit var notifyRepository: NotificationRepository

    override lateinit var passportRepository: PassportRepository

    lateinit var systemRepository: SystemRepository

    lateinit var cameraRepository: CameraRepository

    lateinit var disposable: CompositeDisposable

    override lateinit var dataManager: DataManager

    lateinit var groupView: GroupCameraFragment

    lateinit var groupPresenter: GroupCameraFragmentPresenter

    private var drawerToggle: ActionBarDrawerToggle? = null
    private var navigationRight: NavigationView? = null

    /**
     * Reading any of these before its lateinit field is set throws
     * UninitializedPropertyAccessException.
     */
    override val repoAIRepository: RepoAIRepository get() = repoaiRepository

    override val notificationRepository: NotificationRepository get() = notifyRepository

    override val compositeDisposable: CompositeDisposable get() = disposable

    override val notificationManager: NotificationManager get() =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The toggle is built on the first call, with no toolbar, and the same toggle is returned
     * after that.
     */
    override fun getDrawerToggle(): ActionBarDrawerToggle {
        if (drawerToggle == null) {
            drawerToggle =
                ActionBarDrawerToggle(this, drawerLayout, null, R.string.menu_open_desc, R.string.menu_close_desc)
        }
        return drawerToggle!!
    }

    /**
     * The drawer-level handler sees every result first. A result code of 4 then ends in
     * finishLogout and skips the superclass, while any other code, such as RESULT_OK (-1), still
     * reaches HBMvpLceActivity.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(drawerLayout, requestCode, resultCode, data)
        if (resultCode == 4) {
            finishLogout(this)
        } else
            super<HBMvpLceActivity>.onActivityResult(requestCode, resultCode, data)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looked up after super.onCreate. It stays null when the layout has no right panel, and
        // setupNavigation gets that null as is.
        navigationRight = findViewById(R.id.nav_view_right)
        setupNavigation(savedInstanceState, navigationView, navigationRight, drawerLayout, this, this)
        initGroupView()
    }

    protected override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate and any restore of saved state have finished.
        syncDrawerToggle()
    }

    /**
     * Both supertypes implement this, so each is called by name: the activity's version first,
     * then DrawerActivity's.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super<HBMvpLceActivity>.onConfigurationChanged(newConfig)
        super<DrawerActivity>.onConfigurationChanged(newConfig)
    }

    // Called when a group is submitted from the right-hand group panel
    open fun onGroupSubmitted() {
    }

    /**
     * Returns at once on phones. On a tablet it unlocks the end-side drawer and puts the same mode
     * number on the presenter and the fragment. It reloads groups only if the fragment's view is
     * ready. groupView and groupPresenter are set only when initGroupView found the right panel.
     */
    open fun onGroupSelected(position: Int) {
        if (!App.isTablet) return
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
        groupPresenter.mode = position
        groupView.setSelectionMode(position)
        if (groupView.isViewReady()) {
            groupView.loadGroups(true, false)
        }
    }

    open fun initGroupView() {
        if (navigationRight == null) return

        // The presenter shares this activity's repositories, data manager and disposable
        // container.
        groupPresenter =
            GroupCameraFragmentPresenter(systemRepository, cameraRepository, dataManager, disposable)
        groupView = GroupCameraFragment(groupPresenter, object : GroupSubmitListener {
            override fun onSubmit() {
                onGroupSubmitted()
            }
        }, drawerLayout)
        // The presenter is linked to its view before the commit, which runs later, so it has the
        // view before the fragment starts.
        groupPresenter.view = groupView
        val ft = supportFragmentManager.beginTransaction()
        // replace drops whatever fragment the container already holds.
        ft.replace(R.id.nav_view_right_content, groupView).commit()
    }

    override fun getLayoutId(): Int {

        TODO("Not yet implemented")
    }

    override fun setContentView(layoutResID: Int) {
        // Each layout is wrapped by inflateBaseLayout before it is set.
        super.setContentView(inflateBaseLayout(layoutResID, layoutInflater))
    }

    /**
     * Passes the item on with this activity, its current intent, the drawer and resources.
     * Returning true makes NavigationView show the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return onNavigationItemSelected(this, intent, item, drawerLayout, this, resources)
    }
}
