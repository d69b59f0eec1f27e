package com.hb.lib.mvp.lce.sr;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class MvpLceSRActivity_MembersInjector<M, P extends MvpLceContract.Presenter> implements MembersInjector<MvpLceSRActivity<M, P>> {
   @Override public void injectMembers(MvpLceSRActivity<M, P> instance) {}
}
