/*
 * Gives content screens built on HBMvpLceSRActivity the same drawer base. onCreate sets up the
 * left menu and an optional right panel through setupNavigation, then builds a GroupCameraFragment
 * with its presenter for that panel. The repository, data manager and disposable fields feed that
 * presenter, so they must be assigned before onCreate runs.
 */
package vn.com.quadeno.vcloudcam.ui.base

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.BindView
import com.google.android.material.navigation.NavigationView
import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import io.reactivex.disposables.CompositeDisposable
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

abstract class BaseDrawerLceSRActivity<M : Any?, P : MvpLceContract.Presenter> :
    HBMvpLceSRActivity<M, P>(),
    DrawerActivity,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * This is read in onCreate right after super.onCreate, so ButterKnife must have bound it by
     * then.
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

    /**
     * The same instance is handed to the group panel's presenter in initGroupView.
     */
    lateinit var disposable: CompositeDisposable

    override lateinit var dataManager: DataManager

    lateinit var groupView: GroupCameraFragment

    lateinit var groupPresenter: GroupCameraFragmentPresenter

    /**
     * Null until getDrawerToggle first runs, then kept for reuse.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var navigationRight: NavigationView? = null

    /**
     * These getters expose the lateinit fields under the overridden names and throw if read before
     * assignment.
     */
    override val repoAIRepository: RepoAIRepository get() = repoaiRepository

    override val notificationRepository: NotificationRepository get() = notifyRepository

    override val compositeDisposable: CompositeDisposable get() = disposable

    /**
     * Fetched from the system on each read, not cached.
     */
    override val notificationManager: NotificationManager get() =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun getDrawerToggle(): ActionBarDrawerToggle {
        if (drawerToggle == null) {
            drawerToggle =
                ActionBarDrawerToggle(this, drawerLayout, null, R.string.menu_open_desc, R.string.menu_close_desc)
        }
        return drawerToggle!!
    }

    /**
     * Every result reaches the drawer handler first. Only result code 4 diverts to finishLogout,
     * so code 0 (RESULT_CANCELED), for example, is still passed to HBMvpLceSRActivity.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(drawerLayout, requestCode, resultCode, data)
        if (resultCode == 4) {
            finishLogout(this)
        } else
            super<HBMvpLceSRActivity>.onActivityResult(requestCode, resultCode, data)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when the layout lacks the right panel. That null is passed on to setupNavigation.
        navigationRight = findViewById(R.id.nav_view_right)
        setupNavigation(savedInstanceState, navigationView, navigationRight, drawerLayout, this, this)
        initGroupView()
    }

    // Called when a group is submitted from the right-hand group panel
    open fun onGroupSubmitted() {
    }

    protected override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called once onCreate and state restoration have completed.
        syncDrawerToggle()
    }

    /**
     * Calls the activity's version and then DrawerActivity's, since both supertypes define one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super<HBMvpLceSRActivity>.onConfigurationChanged(newConfig)
        super<DrawerActivity>.onConfigurationChanged(newConfig)
    }

    /**
     * With no right panel this returns before groupView and groupPresenter are assigned. Otherwise
     * the fragment's submit listener forwards to onGroupSubmitted, and the presenter holds the
     * fragment as its view.
     */
    open fun initGroupView() {
        if (navigationRight == null) return

        groupPresenter =
            GroupCameraFragmentPresenter(systemRepository, cameraRepository, dataManager, disposable)
        groupView = GroupCameraFragment(groupPresenter, object : GroupSubmitListener {
            override fun onSubmit() {
                onGroupSubmitted()
            }
        }, drawerLayout)
        groupPresenter.view = groupView
        val ft = supportFragmentManager.beginTransaction()
        // The fragment goes into nav_view_right_content and replaces any fragment already there.
        // commit applies this later, not immediately.
        ft.replace(R.id.nav_view_right_content, groupView).commit()
    }

    override fun getLayoutId(): Int {

        TODO("Not yet implemented")
    }

    /**
     * The screen layout is wrapped by inflateBaseLayout, and the drawer ids bound above are
     * resolved against the view it returns.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(inflateBaseLayout(layoutResID, layoutInflater))
    }

    /**
     * Delegates with this activity, its intent, the drawer and resources. The Boolean it returns
     * decides whether NavigationView marks the item selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return onNavigationItemSelected(this, intent, item, drawerLayout, this, resources)
    }
}
