/*
 * Dagger scope annotation, kept at runtime, that marks bindings held once per component.
 */
package haha.client.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {

}
