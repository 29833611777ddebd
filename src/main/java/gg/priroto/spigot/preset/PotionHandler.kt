/*
 * Loads potion presets from the config into the handler's list and falls back to one default
 * preset when none exist. It then activates the first entry.
 */
package gg.priroto.spigot.preset

import gg.priroto.spigot.ScalaSpigot
import gg.priroto.spigot.preset.potion.PotionPreset

object PotionHandler : PresetHandler<PotionPreset>() {
    override fun initialLoad() {
        ScalaSpigot.config.potionConfigs.forEach(presets::add)
        if (presets.isEmpty()) presets.add(
            PotionPreset(
                "default",
                listOf(""),
                0.5f,
                0.05f,
                -20.0f
            )
        )
        activePreset = presets[0]
    }
}
