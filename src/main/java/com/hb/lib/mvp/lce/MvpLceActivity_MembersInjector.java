package com.hb.lib.mvp.lce;

import android.view.View;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class MvpLceActivity_MembersInjector<CV extends View, M, P extends MvpLceContract.Presenter> implements MembersInjector<MvpLceActivity<CV, M, P>> {
   @Override public void injectMembers(MvpLceActivity<CV, M, P> instance) {}
}
