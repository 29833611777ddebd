/*
 * Exposes Kotlin's isBlank as a static method for Java callers.
 */
package gg.priroto.spigot.util

object KotlinBridge {
    @JvmStatic
    fun isBlank(string: String) = string.isBlank()
}
