package com.hb.lib.ui.lce;

import android.view.View;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; its injectMembers injects nothing.
 */
public final class HBMvpLceActivity_MembersInjector<CV extends View, M, P extends MvpLceContract.Presenter> implements MembersInjector<HBMvpLceActivity<CV, M, P>> {
   @Override public void injectMembers(HBMvpLceActivity<CV, M, P> instance) {}
}
