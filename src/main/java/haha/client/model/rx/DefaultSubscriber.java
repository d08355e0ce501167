/*
 * Abstract base that adds nothing to ResourceSubscriber, so subclasses supply onNext, onError and
 * onComplete and can still be disposed.
 */
package haha.client.model.rx;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class DefaultSubscriber<T> extends ResourceSubscriber<T> {
}
