/*
 * Keeps a preset list and an active preset, which subclasses set in initialLoad; reading
 * activePreset before that throws.
 */
package gg.priroto.spigot.preset

open class PresetHandler<T: Preset> {
    val presets = mutableListOf<T>()

    lateinit var activePreset: T

    open fun initialLoad() {}

    /**
     * Id match ignores case; the first match wins, and null means none.
     */
    fun findPreset(id: String) = presets.firstOrNull { id.equals(it.id, true) }
}
