package com.hb.lib.ui.lce.sr;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class HBMvpLceSRActivity_MembersInjector<M, P extends MvpLceContract.Presenter> implements MembersInjector<HBMvpLceSRActivity<M, P>> {
   @Override public void injectMembers(HBMvpLceSRActivity<M, P> instance) {}
}
