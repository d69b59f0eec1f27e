package com.hb.lib.mvp.lce;

import android.view.View;

import dagger.MembersInjector;

/**
 * Only names the injector type; it declares no methods.
 */
public final class MvpLceActivity_MembersInjector<CV extends View, M, P extends MvpLceContract.Presenter> implements MembersInjector<MvpLceActivity<CV, M, P>> {
}
