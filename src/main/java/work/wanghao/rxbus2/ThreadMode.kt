package work.wanghao.rxbus2

/**
 * Picks the scheduler a subscriber method runs on; getScheduler maps every value.
 */
enum class ThreadMode {
    /**在主线程中运行*/
    MAIN,

    /**在IO线程中运行*/
    IO,

    /**在新线程中运行*/
    NEW,

    /***在计算线程中运行*/
    COMPUTE

}
