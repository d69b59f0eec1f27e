/*
 * injectMembers is empty. Each of the three static methods assigns one presenter field (rxBus,
 * dataManager or disposables) directly on a raw HBMvpPresenter. Each dependency is therefore set
 * only by an explicit call and can be injected or replaced on its own.
 */
package com.hb.lib.ui;

import com.hb.lib.RxBus;
import com.hb.lib.mvp.base.MvpContract;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.quadeno.vcloudcam.data.DataManager;

public final class HBMvpPresenter_MembersInjector<V extends MvpContract.View> implements MembersInjector<HBMvpPresenter<V>> {
   @Override public void injectMembers(HBMvpPresenter<V> instance) {}
   public static <V extends MvpContract.View> void injectRxBus(HBMvpPresenter presenter, RxBus rxBus) {
      presenter.rxBus = rxBus;
   }

   public static <V extends MvpContract.View> void injectDataManager(HBMvpPresenter presenter, DataManager dataManager) {
      presenter.dataManager = dataManager;
   }

   public static <V extends MvpContract.View> void injectDisposables(HBMvpPresenter presenter, CompositeDisposable disposables) {
      presenter.disposables = disposables;
   }
}
