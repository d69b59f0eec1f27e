/*
 * Dagger members injector for the web activity; injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.web;

import dagger.MembersInjector;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {

  @Override
  public void injectMembers(WebActivity instance) {

  }

}
