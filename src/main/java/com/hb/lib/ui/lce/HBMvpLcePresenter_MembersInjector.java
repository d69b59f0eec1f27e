package com.hb.lib.ui.lce;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; it declares no methods.
 */
public final class HBMvpLcePresenter_MembersInjector<V extends MvpLceContract.View<?>> implements MembersInjector<HBMvpLcePresenter<V>> {
}
