/*
 * Mutable knockback settings keyed by id; omitted rod multipliers default to 0.0 and wTapInitial
 * to 0.256.
 */
package gg.priroto.spigot.preset.knockback

import gg.priroto.spigot.preset.Preset

open class KnockbackPreset(
    override val id: String,
    override var details: List<String>,
    var friction: Double,
    var horizontal: Double,
    var vertical: Double,
    var verticalLimit: Double,
    var extraHorizontal: Double,
    var extraVertical: Double,
    var rodVerticalMultiplier: Double = 0.0,
    var rodHorizontalMultiplier: Double = 0.0,
    var wTapInitial: Double = 0.256,
): Preset
