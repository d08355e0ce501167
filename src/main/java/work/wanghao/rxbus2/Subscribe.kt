/*
 * Function annotation kept at runtime so reflection can read it; its threadMode defaults to MAIN.
 */
package work.wanghao.rxbus2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(
    val threadMode: ThreadMode = ThreadMode.MAIN
)
