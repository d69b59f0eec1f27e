/*
 * Loads a list of provinces, districts or wards from SystemRepository and hands it to
 * AddressActivity as a sorted list in which one entry can be selected. loadData reads the "type"
 * intent extra and picks getProvince, getDistrict or getWard. Each of these fetches on the io
 * scheduler and handles the result on the main thread. Results are appended to the shared
 * locations list, which is sorted by a key made by dropping the leading administrative word or
 * words. The entry matching the view's selectedLocation is then marked and its index stored.
 * Network lookup failures become a no-internet message and every other failure becomes a system
 * error.
 */
package vn.com.quadeno.vcloudcam.ui.account.address

import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class AddressPresenter(
        private val repository: SystemRepository
) : HBMvpLcePresenter<AddressActivity>(), AddressContract.Presenter {

    /**
     * Entries build up across fetches, because only a pull-to-refresh in loadData clears this
     * list; any other reload appends to what is already here.
     */
    val locations = ArrayList<LocationView>()
    /**
     * Holds a copy of the previous entries so the screen still shows something while a refresh
     * request is running.
     */
    private val displayedLocations = ArrayList<LocationView>()

    fun getWard(id: String, pullToRefresh: Boolean) {
        val flowable = repository.getWard(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(flowable
                .subscribe({ wards ->
                    if (isViewAttached) {

                        for (ward in wards) {
                            // Splits the name on spaces to build the sort key. A null name throws
                            // here inside onNext, and RxJava's lambda subscriber routes that to
                            // the error callback below.
                            var sortName = ward.name!!.split(" ")
                            // A first word containing "Phường" or "Xã" drops one word, so "Phường
                            // 12" gives "12". A name with a single word leaves an empty key.
                            if (sortName[0].contains("Phường") || sortName[0].contains("Xã")) {
                                sortName = sortName.drop(1)
                            } else if (sortName[0].contains("Thị")) {
                                // A first word containing "Thị" drops two words, so "Thị trấn Long
                                // Hải" gives "Long Hải".
                                sortName = sortName.drop(1)
                                sortName = sortName.drop(1)
                            }
                            // The full name stays for display, and the shortened key goes through
                            // stripDiacritics before it is used for sorting.
                            locations.add(LocationView(ward.name, ward.id, false,
                                    sortName.joinToString(" ").stripDiacritics()))
                        }

                        // selectedLocation, selectedIndex and the show methods inside this block
                        // all belong to the activity.
                        view.apply {
                            if (locations.size > 1) {
                                locations.sortBy { it.nameOnly }
                            }
                            // Marks the entry whose id matches the activity's preselected id,
                            // records its position in the sorted list and copies its display name
                            // back. If more than one entry matches, the last one wins.
                            if (selectedLocation.id != null) {
                                locations.forEachIndexed { index, location ->
                                    if (location.id == selectedLocation.id) {
                                        locations[index].isSelected = true
                                        selectedIndex = index
                                        selectedLocation.name = location.name
                                    }
                                }
                            }

                            showAddresses(locations)
                            if (locations.size == 0) {
                                showEmptyView()
                            }
                            showLoading()
                        }
                    }
                }, { error ->
                    if (isViewAttached) {
                        // An UnknownHostException means the host name could not be resolved, so it
                        // is shown as no internet. Every other error is shown as a system error.
                        if (error is UnknownHostException) {
                            view.apply { showError(Throwable(resources.getString(R.string.error_no_internet)), pullToRefresh) }
                        } else {
                            view.apply { showError(Throwable(resources.getString(R.string.error_system)), pullToRefresh) }
                        }
                    }
                }))
    }

    override fun loadData(pullToRefresh: Boolean, forceUpdate: Boolean) {

        if (isViewAttached) {
            // Resets the error and empty states before a new request starts.
            view.showErrorIfNoData(pullToRefresh)
            view.hideEmptyView()
        }

        if (pullToRefresh) {
            // Keeps the old entries visible and empties locations so the coming results replace
            // them instead of adding to them.
            displayedLocations.clear()
            displayedLocations.addAll(locations)
            locations.clear()
            if (isViewAttached) {
                view.showAddresses(displayedLocations)
            }
        }

        view.apply {
            // The "type" extra selects the level: "0" for province, "1" for district, "2" for
            // ward. A missing extra becomes the string "null", matches no branch, and nothing is
            // loaded.
            type = intent.getStringExtra("type").toString()
            when (type) {
                "0" -> {
                    val presenter = this.presenter as AddressPresenter
                    presenter.getProvince(pullToRefresh)
                }
                "1" -> {
                    // If the extra is absent, the activity's existing selectedId is used as the
                    // parent id.
                    if (intent.getStringExtra("provinceId") != null) {
                        selectedId = intent.getStringExtra("provinceId")!!
                    }
                    val presenter = this.presenter as AddressPresenter
                    presenter.getDistrict(selectedId, pullToRefresh)
                }
                "2" -> {
                    if (intent.getStringExtra("districtId") != null) {
                        selectedId = intent.getStringExtra("districtId")!!
                    }
                    val presenter = this.presenter as AddressPresenter
                    presenter.getWard(selectedId, pullToRefresh)

                }
            }
        }
    }

    fun getDistrict(id: String, pullToRefresh: Boolean) {

        val flowable = repository.getDistrict(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(flowable
                .subscribe({ districts ->

                    if (isViewAttached) {

                        for (district in districts) {
                            var sortName = district.name!!.split(" ")
                            when {
                                // For districts, "Huyện" or "Quận" drops one word, so "Quận Ba
                                // Đình" gives "Ba Đình". "Thành" or "Thị" drops two words, as in
                                // "Thành phố" or "Thị xã". The first matching branch wins.
                                sortName[0].contains("Huyện") || sortName[0].contains("Quận") -> sortName = sortName.drop(1)
                                sortName[0].contains("Thành") || sortName[0].contains("Thị") -> {
                                    sortName = sortName.drop(1)
                                    sortName = sortName.drop(1)
                                }
                            }
                            locations.add(LocationView(district.name, district.id, false,
                                    sortName.joinToString(" ").stripDiacritics()))

                        }

                        view.apply {
                            if (locations.size > 1) {
                                locations.sortBy { it.nameOnly }
                            }
                            if (selectedLocation.id != null) {
                                locations.forEachIndexed { index, location ->
                                    if (location.id == selectedLocation.id) {
                                        locations[index].isSelected = true
                                        selectedIndex = index
                                        selectedLocation.name = location.name
                                    }
                                }
                            }

                            showAddresses(locations)
                            if (locations.size == 0) {
                                showEmptyView()
                            }
                            showLoading()
                        }
                    }
                }, { error ->
                    if (isViewAttached) {
                        if (error is UnknownHostException) {
                            view.apply { showError(Throwable(resources.getString(R.string.error_no_internet)), pullToRefresh) }
                        } else {
                            view.apply { showError(Throwable(resources.getString(R.string.error_system)), pullToRefresh) }
                        }
                    }
                }))
    }

    fun getProvince(pullToRefresh: Boolean) {
        val flowable = repository.getProvince().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        disposables.add(flowable
                .subscribe({ provinces ->

                    if (isViewAttached) {

                        for (province in provinces) {
                            var sortName = province.name!!.split(" ")
                            when {
                                // For provinces, "Tỉnh Nghệ An" gives "Nghệ An" and "Thành phố Hà
                                // Nội" gives "Hà Nội".
                                sortName[0].contains("Tỉnh") -> sortName = sortName.drop(1)
                                sortName[0].contains("Thành") -> {
                                    sortName = sortName.drop(1)
                                    sortName = sortName.drop(1)
                                }
                            }
                            locations.add(LocationView(province.name, province.id, false,
                                    sortName.joinToString(" ").stripDiacritics()))

                        }

                        view.apply {
                            if (locations.size > 1) {
                                locations.sortBy { it.nameOnly }
                            }

                            if (selectedLocation.id != null) {
                                locations.forEachIndexed { index, location ->
                                    if (location.id == selectedLocation.id) {
                                        locations[index].isSelected = true
                                        selectedIndex = index
                                        selectedLocation.name = location.name
                                    }
                                }
                            }
                            showAddresses(locations)
                            if (locations.size == 0) {
                                showEmptyView()
                            }
                            showLoading()
                        }
                    }
                }, { error ->
                    if (isViewAttached) {

                        if (error is UnknownHostException) {
                            view.apply { showError(Throwable(resources.getString(R.string.error_no_internet)), pullToRefresh) }
                        } else {
                            view.apply { showError(Throwable(resources.getString(R.string.error_system)), pullToRefresh) }
                        }
                    }
                }))
    }
}
