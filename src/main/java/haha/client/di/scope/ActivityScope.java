package haha.client.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

// Defines an @ActivityScope Scope.
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
