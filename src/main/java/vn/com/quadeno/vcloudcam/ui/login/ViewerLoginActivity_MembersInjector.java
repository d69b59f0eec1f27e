/*
 * Injects members into a ViewerLoginActivity, but injectMembers is empty, so no field is set.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import dagger.MembersInjector;

public final class ViewerLoginActivity_MembersInjector
    implements MembersInjector<ViewerLoginActivity> {
  @Override
  public void injectMembers(ViewerLoginActivity instance) {}
}
