package work.wanghao.rxbus2

import java.lang.reflect.Method

/**
 * One subscriber method: what it takes and the thread it runs on.
 */
data class HandleEvent(val method: Method, val eventType: Class<*>, val threadMode: ThreadMode)
