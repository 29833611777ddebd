package gg.priroto.spigot

import gg.priroto.spigot.preset.KnockbackHandler
import gg.priroto.spigot.preset.PotionHandler
import java.io.File

object ScalaSpigot {
    /**
     * The config read by start; the preset handlers take their presets from it.
     */
    lateinit var config: ScalaSpigotConfig

    /**
     * The server calls this once at start-up with its config file. The config is read first,
     * so the handlers can load their presets and set the active one.
     */
    @JvmStatic
    fun start(configFile: File) {
        config = ScalaSpigotConfig(configFile)
        KnockbackHandler.initialLoad()
        PotionHandler.initialLoad()
    }
}
