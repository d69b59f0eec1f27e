package com.hb.lib.ui;

import com.hb.lib.mvp.base.MvpContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class HBMvpActivity_MembersInjector<P extends MvpContract.Presenter> implements MembersInjector<HBMvpActivity<P>> {
   @Override public void injectMembers(HBMvpActivity<P> instance) {}
}
