/*
 * Runs one process-wide event bus. register reflects over a target's public methods marked
 * @Subscribe and subscribes each one to the events its single parameter type accepts. post pushes
 * an event to those subscriptions, and unRegister disposes a target's subscriptions. Each target's
 * subscriptions are kept in containers, and register and unRegister are synchronized.
 */
package work.wanghao.rxbus2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Delivers each posted event to the registered @Subscribe methods whose parameter type it matches.
 */
class RxBus private constructor() {
    /**
     * Serialized, so post calls from several threads reach subscribers one at a time; a publish
     * processor stores nothing, so an event posted before a register is not seen by that target.
     */
    private val bus: FlowableProcessor<Any> = PublishProcessor.create<Any>().toSerialized()
    private val containers = HashMap<Any, SubscribeContainer>()

    companion object {
        private val instance = RxBus()

        fun get(): RxBus = instance
    }

    /** Subscribes the target's @Subscribe methods; a target already registered is left as it is. */
    @Synchronized
    fun register(target: Any) {
        if (containers.containsKey(target)) return
        val disposables = CompositeDisposable()
        val methods = HashSet<HandleEvent>()
        for (method in target.javaClass.methods) {
            val subscribe = method.getAnnotation(Subscribe::class.java) ?: continue
            if (method.parameterTypes.size != 1) {
                // A method with the wrong number of parameters undoes the subscriptions made so
                // far, and the target is not stored.
                disposables.dispose()
                throw RxBusException("${method.name} must take exactly one event parameter")
            }
            val event = HandleEvent(method, method.parameterTypes[0], subscribe.threadMode)
            methods.add(event)
            // ofType matches by an instance check, so subclasses of the parameter type are
            // delivered too.
            disposables.add(bus.ofType(event.eventType)
                    .observeOn(getScheduler(event.threadMode))
                    .subscribe {
                        try {
                            method.invoke(target, it)
                        } catch (e: Exception) {
                            // A failing handler is only printed, which keeps its subscription
                            // alive for later events.
                            e.printStackTrace()
                        }
                    })
        }
        containers[target] = SubscribeContainer(target, disposables, methods)
    }

    @Synchronized
    fun unRegister(target: Any) {
        containers.remove(target)?.getCompositeDisposable()?.dispose()
    }

    fun post(event: Any) {
        bus.onNext(event)
    }
}
