/*
 * Maps each ThreadMode to an RxJava Scheduler; JvmName sets the Java-facing class name.
 */
@file:JvmName("ThreadModeKt")

package work.wanghao.rxbus2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 处理任务调度线程
 */
fun getScheduler(threadMode: ThreadMode): Scheduler {
    // There is no else branch, so adding a ThreadMode constant breaks compilation until it is
    // mapped here.
    return when(threadMode){
        ThreadMode.MAIN -> AndroidSchedulers.mainThread()
        ThreadMode.IO -> Schedulers.io()
        ThreadMode.NEW -> Schedulers.newThread()
        ThreadMode.COMPUTE -> Schedulers.computation()
    }
}
