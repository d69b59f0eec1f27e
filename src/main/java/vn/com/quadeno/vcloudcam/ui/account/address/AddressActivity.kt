/*
 * Shows a single-choice list of locations and returns the chosen one to the caller. The type extra
 * picks the toolbar title, showAddresses fills the adapter, and tapping a row moves the selected
 * flag while updating selectedIndex and selectedLocation. The toolbar check button then reads
 * selectedLocation and sets RESULT_OK with its name under "address" and its id under "id". The
 * back button leaves with RESULT_CANCELED.
 */
package vn.com.quadeno.vcloudcam.ui.account.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.hb.lib.ui.lce.sr.HBMvpLceSRActivity
import com.hb.uiwidget.recyclerview.BaseAdapter
import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.hb.uiwidget.recyclerview.DividerItemDecoration
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.ui.basic.ToolbarUtils

class AddressActivity : HBMvpLceSRActivity<List<LocationView>, AddressPresenter>(), AddressContract.View {
    override fun getLayoutId(): Int
        = R.layout.activity_address

    @BindView(R.id.empty_layout)
    lateinit var emptyLayout: View

    @BindView(R.id.toolbar_customize)
    lateinit var mToolbar: View


    /**
     * Holds the row picked last; the check button reads this object, so a tap must assign the
     * tapped LocationView here.
     */
    var selectedLocation: LocationView = LocationView(null, null, false)
    /**
     * Adapter position of the selected row, or -1 while none is selected; the next tap uses it to
     * clear that row's flag.
     */
    var selectedIndex: Int = -1
    var selectedId: String = "-1"
    /**
     * Defaults to "-1", which matches no title case in setupToolbar.
     */
    var type: String = "-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.applyLanguageToActivity(this, true)
        // A missing extra becomes the text "null", because toString on a null String? returns
        // that, and the title then falls to the empty case.
        type = intent.getStringExtra("type").toString()
       setupToolbar(type)
        setupEmptyView()
        if (intent.getStringExtra("selectedId") != null)
            // Seeds the result id from the caller, so confirming without tapping a row still
            // returns this id.
            selectedLocation.id = intent.getStringExtra("selectedId")!!

    }

    private fun setupToolbar(type: String?) {
        // "0", "1" and "2" select the province, district and ward titles; any other value leaves
        // the title empty.
        val title: String = when (type) {
            "0" -> {
                getString(R.string.province_city)
            }
            "1" -> {
                getString(R.string.district_town)
            }
            "2" -> {
                getString(R.string.ward_village)
            }
            else ->{
                ""
            }
        }
        ToolbarUtils.setupToolbarButtons(mToolbar,
                title,
                true,
                listOf(R.drawable.ic_button_back),
                listOf(View.OnClickListener { _: View? ->
                    onBackPressed()
                    setResult(Activity.RESULT_CANCELED)
                }),
                true,
                false,
                listOf(R.drawable.ic_check_white_24dp),
                listOf(View.OnClickListener { _: View? ->
                    this.intent = Intent()
                    this.intent.putExtra("address", selectedLocation.name)
                    this.intent.putExtra("id", selectedLocation.id)
                    // The result is set before onBackPressed so that it is already in place when
                    // the activity closes.
                    setResult(Activity.RESULT_OK, this.intent)
                    onBackPressed()
                }),
                View.OnTouchListener  {view, event ->
                    super.onTouch(view, event)
                })
    }

    private fun setupEmptyView() {
        emptyLayout.findViewById<TextView>(R.id.empty_message).setText(resources.getString(R.string.layout_message_noresult))
        emptyLayout.findViewById<AppCompatImageView>(R.id.empty_icon).setImageResource(R.drawable.ic_empty_results)
    }

    override fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*> {
        val adapter = ListAddressAdapter(context, recyclerView)
        // Item clicks do nothing here; selection is handled by the row listener set in
        // onBindViewHolder.
        adapter.setOnItemClickListener({ _, _, _ -> })
        return adapter
    }

    override fun initRecyclerView(enable: Boolean) {
        // Ignores the enable argument and always passes false to the base setup, then adds a
        // transparent divider.
        super.initRecyclerView(false)
        val dividerItemDecoration = DividerItemDecoration(this, 1, R.color.transparent)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun hideEmptyView() {
        // Guarded because reading an unassigned lateinit field would throw
        // UninitializedPropertyAccessException if this runs before binding.
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.GONE
        }
    }

    override fun showEmptyView() {
        if (::emptyLayout.isInitialized) {
            emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The cast holds because createAdapter always returns a ListAddressAdapter.
     */
    override fun showAddresses(data: List<LocationView>) {
        (adapter as ListAddressAdapter).setData(data)
    }

    inner class ListAddressAdapter : BaseAdapter<List<LocationView>, AddressViewHolder> {

        constructor(context: Context, rv: RecyclerView) : super(context, rv) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
            val view = layoutInflater.inflate(R.layout.item_view_address, parent, false)
            return AddressViewHolder(view)
        }

        override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item: LocationView = getItem(position) as LocationView
            // Moves the single selection. With selectedIndex 2 and a tap on row 5, row 5 is
            // flagged and row 2 is cleared. Every row is then rebound so its radio drawable
            // updates, and selectedIndex becomes 5.
            holder.itemAddHolder.setOnClickListener { _ ->
                if (adapterData != null) {
                    // Tapping the row that is already selected changes nothing.
                    if (adapterData!![position].isSelected) return@setOnClickListener
                    adapterData!![position].isSelected = true
                    // A value of -1 means there is no earlier selection to clear.
                    if (selectedIndex != -1) {
                        adapterData!![selectedIndex].isSelected = false
                    }
                    notifyDataSetChanged()
                }
                item.isSelected = true
                selectedIndex = position
                selectedLocation = item
            }


            holder.bind(item)
        }

        override fun getItemCount(): Int {
            // Reports zero rows until showAddresses supplies data.
            return if (adapterData != null) adapterData!!.size else 0
        }
    }

    inner class AddressViewHolder : BaseViewHolder<LocationView> {

        @BindView(R.id.item_text_address)
        lateinit var addressText: TextView

        @BindView(R.id.radiobutton_address)
        lateinit var addressRadioBTn: ImageView

        @BindView(R.id.item_address_holder)
        lateinit var itemAddHolder: View

        constructor(itemView: View) : super(itemView) {
        }

        /**
         * The radio drawable follows isSelected, so a rebind after notifyDataSetChanged shows the
         * new selection.
         */
        override fun bind(data: LocationView) {
            addressText.setText(data.name)
            if (data.isSelected) {
                addressRadioBTn.setBackgroundResource(R.drawable.circle_radio_check_all)
            } else {
                addressRadioBTn.setBackgroundResource(R.drawable.circle_radio_uncheck)
            }
        }

    }



}
