/*
 * Shows a three-page onboarding carousel and leaves for the main screen when the user skips or
 * presses Next on the last page. Each page is filled by populateCarouselItem from three parallel
 * resource lists indexed by position. Skip goes through OnBoardPresenter, which records completion
 * before calling back openMainScreen, while Next on the last page opens the main screen itself.
 */
package vn.com.quadeno.vcloudcam.ui.onboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.hb.lib.ui.HBMvpActivity
import com.jama.carouselview.CarouselView
import com.jama.carouselview.enums.IndicatorAnimationType
import com.jama.carouselview.enums.OffsetType
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator

class OnBoardActivity() : HBMvpActivity<OnBoardPresenter>() , OnBoardContact.View{

    @BindView(R.id.carouselView)
    lateinit var carouselView: CarouselView;

    /**
     * Images, titles and descriptions are parallel lists indexed by page position; titles and
     * descriptions need at least pageCount entries or populateCarouselItem throws
     * IndexOutOfBoundsException.
     */
    private val onBoardImages = arrayListOf(R.drawable.ic_onboard_1,R.drawable.ic_onboard_2,R.drawable.ic_onboard_3);
    private val onBoardTitles = arrayListOf(R.string.onboard_tilte_1,R.string.onboard_tilte_2,R.string.onboard_tilte_3);
    private val onBoardDescriptions = arrayListOf(R.string.onboard_description_1,R.string.onboard_description_2,R.string.onboard_description_3);

    /**
     * Page count comes from the image list alone, so three here; it sets the carousel size and
     * marks the last index, 2, for onNextClicked.
     */
    private val pageCount = onBoardImages.size;



    override fun openMainScreen() {
        Navigator.openMain(this);
    }

    override fun getLayoutId(): Int = R.layout.activity_onboard;

    private fun onSkipClicked(view: View){
        presenter.skip();
    }

    private fun onNextClicked(view: View){
        // On the last page (currentItem 2 of 3) Next leaves for the main screen at once; otherwise
        // it moves one page forward.
        if(carouselView.currentItem == pageCount-1){
            openMainScreen();
            return;
        }
        carouselView.currentItem = carouselView.currentItem + 1;
    }

    private fun populateCarouselItem(carouselView: CarouselView, item : View, position: Int){
        item.findViewById<TextView>(R.id.title).setText(item.resources.getString(onBoardTitles[position]));
        item.findViewById<TextView>(R.id.description).setText(item.resources.getString(onBoardDescriptions[position]));
        // Pages beyond the image list reuse the last image
        item.findViewById<ImageView>(R.id.image).setImageDrawable(carouselView.resources.getDrawable(if(position<onBoardImages.size) onBoardImages[position] else onBoardImages[onBoardImages.size-1]));
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        App.instance.applyLanguageToActivity(this,false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.instance.applyLanguageToActivity(this,false);
        super.onCreate(savedInstanceState);
        // carouselView is read only after super.onCreate, since reading a lateinit @BindView field
        // before it is bound throws.
        carouselView.hideIndicator(false);
        carouselView.setSize(pageCount);
        carouselView.setResource(R.layout.item_onboard)
        carouselView.setAutoPlay(false)
        carouselView.setIndicatorAnimationType(IndicatorAnimationType.THIN_WORM)

        val buttonLeft = carouselView.findViewById<TextView>(R.id.buttonLeft);
        buttonLeft.setOnClickListener{view -> onSkipClicked(view)};
        buttonLeft.setText(carouselView.resources.getString(R.string.onboard_skip));

        val buttonRight = carouselView.findViewById<TextView>(R.id.buttonRight);
        buttonRight.setOnClickListener{view -> onNextClicked(view)};
        buttonRight.setText(carouselView.resources.getString(R.string.onboard_next));

        carouselView.setCarouselOffset(OffsetType.CENTER);
        // The carousel calls this for each page with its position, 0 to pageCount-1.
        carouselView.setCarouselViewListener({view,position-> populateCarouselItem(carouselView ,view,position)});
        carouselView.show();
    }

}
