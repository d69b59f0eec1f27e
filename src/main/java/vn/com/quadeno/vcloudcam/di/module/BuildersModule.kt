package vn.com.quadeno.vcloudcam.di.module

import dagger.Module

/**
 * Abstract, so Dagger never instantiates it; any binding here must be abstract or static.
 */
@Module
abstract class BuildersModule {

}
