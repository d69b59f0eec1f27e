package com.hb.lib.ui.lce;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class HBMvpLcePresenter_MembersInjector<V extends MvpLceContract.View<?>> implements MembersInjector<HBMvpLcePresenter<V>> {
   @Override public void injectMembers(HBMvpLcePresenter<V> instance) {}
}
