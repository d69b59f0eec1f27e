/*
 * Injects no members into the fisheye activity; its only effect is to throw a NullPointerException
 * for a null instance.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye;

import dagger.MembersInjector;

public final class FishEyeActivity_MembersInjector implements MembersInjector<FishEyeActivity> {

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(FishEyeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
