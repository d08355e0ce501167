/*
 * Holds one subscriber target, its HandleEvent set and the CompositeDisposable grouping its
 * subscriptions; only the disposable is exposed.
 */
package work.wanghao.rxbus2

import io.reactivex.disposables.CompositeDisposable

/**
 * 存放注册的事件respons 即每次的订阅
 */
class SubscribeContainer(target: Any, compositeDisposable: CompositeDisposable, methodContainer: HashSet<HandleEvent>) {
    private var mCompositeDisposable: CompositeDisposable = compositeDisposable
    private var mMethodContainer: HashSet<HandleEvent> = methodContainer
    private var mTarget: Any = target

    /**
     * Returns the same instance passed to the constructor.
     */
    fun getCompositeDisposable(): CompositeDisposable {
        return mCompositeDisposable
    }
}
