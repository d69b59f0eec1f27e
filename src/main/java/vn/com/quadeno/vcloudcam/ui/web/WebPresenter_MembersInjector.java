/*
 * Dagger members injector for the web presenter; injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.web;

import dagger.MembersInjector;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {

  @Override
  public void injectMembers(WebPresenter instance) {

  }

}
