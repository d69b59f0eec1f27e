/*
 * injectMembers does nothing; injectPresenter writes the presenter field directly, so presenter is
 * set only when something calls injectPresenter.
 */
package com.hb.lib.mvp.base;

import dagger.MembersInjector;

public final class MvpActivity_MembersInjector<P extends com.hb.lib.mvp.base.MvpContract.Presenter> implements MembersInjector<MvpActivity<P>> {
   @Override public void injectMembers(MvpActivity<P> instance) {}
   public static <P extends MvpContract.Presenter> void injectPresenter(MvpActivity activity, P presenter) {
      activity.presenter = presenter;
   }
}
