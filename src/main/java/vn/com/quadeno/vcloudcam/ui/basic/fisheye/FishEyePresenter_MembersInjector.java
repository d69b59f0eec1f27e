/*
 * Injects nothing into the fisheye presenter: a null instance is rejected with a
 * NullPointerException, and any other instance passes through unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye;

import dagger.MembersInjector;

public final class FishEyePresenter_MembersInjector implements MembersInjector<FishEyePresenter> {

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(FishEyePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
