/*
 * Dagger scope: bindings annotated with it get one instance per component of that scope.
 */
package vn.com.quadeno.vcloudcam.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomScope {
}
