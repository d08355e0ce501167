/*
 * Unchecked exception for this package; its detail message may be null.
 */
package work.wanghao.rxbus2

class RxBusException(detailMessage: String?) : RuntimeException(detailMessage)
