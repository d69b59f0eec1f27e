/*
 * Loads paid subscriptions page by page for the history screen and turns each order into per-item
 * rows. loadData resets the paging state on a refresh or a first load. It then fetches one page on
 * the io scheduler and copies order-level fields, including a share of the tax, onto every item.
 * The rows are added to the accumulated list, and the whole list is pushed to the view.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history

import com.hb.lib.ui.lce.HBMvpLcePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.com.quadeno.vcloudcam.data.entity.PaymentHistory
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository

class SubscriptionHistoryPresenter(private val subscriptionRepository: SubscriptionRepository) : HBMvpLcePresenter<SubscriptionHistoryActivity>(), SubscriptionHistoryContact.Presenter {
    /**
     * Counts pages loaded so far and sets the request offset, so after two pages the offset is 2 *
     * 10 = 20.
     */
    var page = 0
    private val pageSize = 10
    private var refreshing = true
    /**
     * Rows build up across pages, and the same list instance is passed to the view each time.
     */
    private var payments = ArrayList<PaymentHistory.ItemPaymentHistory>()

    override fun loadData(pullToRefresh: Boolean, isLoadMore: Boolean) {
        if (isViewAttached) {
            view.hideEmptyLayout()
            // The flag given here reduces to pullToRefresh || isLoadMore.
            view.showErrorIfNoData(pullToRefresh || !pullToRefresh && isLoadMore)
        }

        // A pull to refresh or a plain first load starts over from offset 0. A load-more request
        // keeps the page count and the rows already loaded.
        if (pullToRefresh || (!pullToRefresh && !isLoadMore)) {
            refreshing = true
            page = 0
            payments.clear()
        }

        // Clearing the disposables cancels any request still running, so a late response cannot
        // append to the list that was just reset.
        disposables.clear()
        disposables.add(subscriptionRepository.getSubscriptions("PAID", page * pageSize, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paymentHistories ->
                    view.showLoading()

                    var listByGroup = ArrayList<PaymentHistory.ItemPaymentHistory>()
                    paymentHistories.forEach { paymentHistory ->
                        paymentHistory.items.forEach { item ->
                            item.orderId = paymentHistory.id
                            // Tax is split in proportion to each item's share of the order. With
                            // an item of 60000, order tax 10000 and subtotal 100000, the item gets
                            // 6000, and toInt truncates any fraction.
                            item.taxAmount = (item.amount * (paymentHistory.taxAmount.toFloat() / paymentHistory.subTotal)).toInt()
                            item.subTotal = item.amount
                            item.issueDate = paymentHistory.issueDate
                            // amount is overwritten here, so subTotal has to be copied from it
                            // first.
                            item.amount = item.subTotal + item.taxAmount
                            listByGroup.add(item)
                        }
                    }
                    payments.addAll(listByGroup)
                    // The page advances only after a successful response, so a failed load repeats
                    // the same offset next time.
                    page++
                    view.showPayments(payments)
                }, { throwable ->
                    view.showLoading()
                    // On failure the page count and the accumulated rows stay as they are, and the
                    // view shows the empty state.
                    view.showEmptyLayout()
                    view.showPayments(emptyList())
                    Timber.e(throwable)
                }))
    }
}
