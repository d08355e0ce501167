package haha.client.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * URL 自定义 Qualifier
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface BaseUrl {

}
