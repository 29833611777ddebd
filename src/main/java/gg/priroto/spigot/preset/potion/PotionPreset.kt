/*
 * Mutable potion speed, distance and offset values, keyed by preset id.
 */
package gg.priroto.spigot.preset.potion

import gg.priroto.spigot.preset.Preset

class PotionPreset(
    override val id: String,
    override var details: List<String>,
    var speed: Float,
    var distance: Float,
    var offset: Float
) : Preset
