/*
 * Reads the YAML config once at construction and turns its two top-level lists into knockback and
 * potion presets. root holds the parsed top-level map, or null when the file is absent. entries
 * picks one named list out of root, and details and number convert single fields. Property
 * initializers run in declaration order, so root must stay above both preset lists; moved below
 * them, it would still be null when the lists are built.
 */
package gg.priroto.spigot

import gg.priroto.spigot.preset.knockback.KnockbackPreset
import gg.priroto.spigot.preset.potion.PotionPreset
import org.yaml.snakeyaml.Yaml
import java.io.File

/**
 * The server's config file, read as YAML. A missing file or list gives no presets.
 */
class ScalaSpigotConfig(file: File) {
    private val root = if (file.exists()) file.reader().use { Yaml().load<Map<String, Any?>>(it) } else null

    /**
     * id, details and the six numbers are required: a missing one fails its cast, and the whole
     * config load throws.
     */
    val knockbackConfigs: List<KnockbackPreset> = entries("knockbackConfigs").map {
        KnockbackPreset(
            it["id"] as String,
            details(it),
            number(it["friction"]),
            number(it["horizontal"]),
            number(it["vertical"]),
            number(it["verticalLimit"]),
            number(it["extraHorizontal"]),
            number(it["extraVertical"])
        ).apply {
            // Left-out keys keep the constructor's defaults.
            it["rodVerticalMultiplier"]?.let { v -> rodVerticalMultiplier = number(v) }
            it["rodHorizontalMultiplier"]?.let { v -> rodHorizontalMultiplier = number(v) }
            it["wTapInitial"]?.let { v -> wTapInitial = number(v) }
        }
    }

    /**
     * Each number is read as Double and then narrowed, so a YAML 0.55 becomes 0.55f.
     */
    val potionConfigs: List<PotionPreset> = entries("potionConfigs").map {
        PotionPreset(
            it["id"] as String,
            details(it),
            number(it["speed"]).toFloat(),
            number(it["distance"]).toFloat(),
            number(it["offset"]).toFloat()
        )
    }

    /**
     * A missing key or a non-list value gives an empty list. Every element must be a map, or the
     * cast throws.
     */
    private fun entries(key: String) = (root?.get(key) as? List<*>).orEmpty().map { it as Map<*, *> }

    /**
     * details must be a list, and each item is stringified, so a YAML 5 becomes "5".
     */
    private fun details(entry: Map<*, *>) = (entry["details"] as List<*>).map { it.toString() }

    // YAML loads whole numbers as Integer, so any Number is widened.
    private fun number(value: Any?) = (value as Number).toDouble()
}
