package com.hb.lib.mvp.lce.sr;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

/**
 * Only names the injector type; it declares no methods.
 */
public final class MvpLceSRActivity_MembersInjector<M, P extends MvpLceContract.Presenter> implements MembersInjector<MvpLceSRActivity<M, P>> {
}
