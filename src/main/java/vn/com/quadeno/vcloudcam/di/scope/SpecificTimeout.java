/*
 * Method annotation, readable at runtime through reflection, carrying a timeout as an integer
 * duration plus its TimeUnit; both are required because neither element has a default.
 */
package vn.com.quadeno.vcloudcam.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecificTimeout {

    int duration();
    TimeUnit unit();
}
