/*
 * Removes marked elements in place by shifting survivors forward and clearing the tail, then
 * returns a position's new index.
 */
package gg.priroto.spigot.util

object OptimizedRemoveUtil {

    @JvmStatic
    fun <T : Marker> removeAll(list: MutableList<T>,
                               toRemove: Set<out T>,
                               position: Int): Int {
        for (marker in toRemove) {
            marker.markRemoval()
        }
        // Stays equal to position when position is outside the list.
        var index = position
        val size = list.size
        var realIndex = 0
        for (i in 0 until size) {
            val element = list[i]
            if (i == position) {
                // Slots before realIndex hold the survivors, so [a,b,c,d] minus {b} with position
                // 3 gives 2.
                index = realIndex
            }
            if (element == null || element.isNeedRemoval()) continue
            list[realIndex++] = element
        }
        list.subList(realIndex, size).clear()
        return index
    }

    interface Marker {
        fun isNeedRemoval(): Boolean
        fun markRemoval()
    }

}
