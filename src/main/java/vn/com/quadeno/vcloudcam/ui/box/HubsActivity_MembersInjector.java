/*
 * Member injection for the hubs activity sets no fields and only throws a NullPointerException
 * when given null.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import dagger.MembersInjector;

public final class HubsActivity_MembersInjector implements MembersInjector<HubsActivity> {

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(HubsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
