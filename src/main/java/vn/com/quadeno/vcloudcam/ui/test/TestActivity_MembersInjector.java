/*
 * Dagger members injector for the test activity; injectMembers does nothing, and only
 * injectRepository sets the repository field.
 */
package vn.com.quadeno.vcloudcam.ui.test;

import dagger.MembersInjector;

import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {

  @Override
  public void injectMembers(TestActivity instance) {

  }

  public static void injectRepository(TestActivity instance, SystemRepository repository) {
    instance.repository = repository;
  }

}
