/*
 * Common contract for presets: a fixed id and replaceable detail lines.
 */
package gg.priroto.spigot.preset

interface Preset {
    val id: String
    var details: List<String>
}
