/*
 * Fills the shared knockback preset list from the loaded config and adds a built-in default when
 * the config supplies none.
 */
package gg.priroto.spigot.preset

import gg.priroto.spigot.ScalaSpigot
import gg.priroto.spigot.preset.knockback.KnockbackPreset

object KnockbackHandler : PresetHandler<KnockbackPreset>() {
    override fun initialLoad() {
        ScalaSpigot.config.knockbackConfigs.forEach(presets::add)
        if (presets.isEmpty()) presets.add(
            KnockbackPreset(
                "default",
                listOf(""),
                2.0,
                0.35,
                0.35,
                0.4,
                0.425,
                0.085
            )
        )
        // The list cannot be empty here, so the first preset in config order becomes active.
        activePreset = presets[0]
    }
}
