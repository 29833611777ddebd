/*
 * Checks three things: that start fills the handlers from a config, that it falls back to built-in
 * defaults, and how findPreset matches ids. The handlers are shared objects whose preset lists
 * outlive a single test, so every test begins with emptied lists. start writes YAML into a
 * temporary config.yml before calling ScalaSpigot.start.
 */
package gg.priroto.spigot

import gg.priroto.spigot.preset.KnockbackHandler
import gg.priroto.spigot.preset.PotionHandler
import gg.priroto.spigot.preset.knockback.KnockbackPreset
import gg.priroto.spigot.preset.potion.PotionPreset
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class ScalaSpigotTest {
    @TempDir
    lateinit var dir: File

    /**
     * Without this, presets loaded by an earlier test would still be in the lists.
     */
    @BeforeEach
    fun clearPresets() {
        KnockbackHandler.presets.clear()
        PotionHandler.presets.clear()
    }

    /**
     * A null yaml writes nothing, so the file is absent and the missing-file path is taken.
     */
    private fun start(yaml: String?) {
        val file = File(dir, "config.yml")
        yaml?.let(file::writeText)
        ScalaSpigot.start(file)
    }

    /**
     * The order here must match the order of the expected lists asserted below.
     */
    private fun values(p: KnockbackPreset) = with(p) {
        listOf(friction, horizontal, vertical, verticalLimit, extraHorizontal, extraVertical,
            rodVerticalMultiplier, rodHorizontalMultiplier, wTapInitial)
    }

    private fun values(p: PotionPreset) = listOf(p.speed, p.distance, p.offset)

    @Test
    fun `configured presets load in file order and the first is active`() {
        // The path is relative to the working directory, so this test is meant to run from the
        // project root.
        ScalaSpigot.start(File("src/test/resources/example-config.yml"))
        assertEquals(listOf("Classic", "Strong"), KnockbackHandler.presets.map { it.id })
        assertEquals(listOf("standard", "fast"), PotionHandler.presets.map { it.id })
        assertSame(KnockbackHandler.presets[0], KnockbackHandler.activePreset)
        assertSame(PotionHandler.presets[0], PotionHandler.activePreset)
        // friction and offset are written whole; Strong leaves the optional keys out.
        assertEquals(listOf("Close combat", "Short combos"), KnockbackHandler.activePreset.details)
        assertEquals(listOf(2.0, 0.4, 0.36, 0.42, 0.45, 0.09, 0.8, 0.6, 0.3), values(KnockbackHandler.activePreset))
        // The last three values, 0.0, 0.0 and 0.256, are the defaults kept because Strong leaves
        // its optional keys out.
        assertEquals(listOf(1.5, 0.5, 0.3, 0.35, 0.5, 0.1, 0.0, 0.0, 0.256), values(KnockbackHandler.presets[1]))
        // The whole -20 in the file loads as Integer, is widened to Double, then narrowed to -20f.
        assertEquals(listOf(0.55f, 0.06f, -20f), values(PotionHandler.activePreset))
    }

    @Test
    fun `a missing file or empty lists fall back to the built-in defaults`() {
        // null stands for the missing file; the second entry is a file with both lists empty. Both
        // cases must yield the single "default" preset.
        for (yaml in listOf(null, "knockbackConfigs: []\npotionConfigs: []\n")) {
            // Clearing again here stops the second pass from seeing the defaults loaded by the
            // first.
            clearPresets()
            start(yaml)
            assertEquals(listOf("default"), KnockbackHandler.presets.map { it.id })
            assertEquals(listOf(2.0, 0.35, 0.35, 0.4, 0.425, 0.085, 0.0, 0.0, 0.256), values(KnockbackHandler.activePreset))
            assertEquals("default", PotionHandler.activePreset.id)
            assertEquals(listOf(0.5f, 0.05f, -20f), values(PotionHandler.activePreset))
        }
    }

    @Test
    fun `findPreset ignores case, returns the first match and null for an unknown id`() {
        // The two ids differ only in case.
        start("""
            potionConfigs:
              - {id: Fast, details: [], speed: 1, distance: 0.1, offset: 0}
              - {id: fast, details: [], speed: 2, distance: 0.1, offset: 0}
        """.trimIndent())
        // "FAST" matches both presets; assertSame proves the first in file order is the one
        // returned.
        assertSame(PotionHandler.presets[0], PotionHandler.findPreset("FAST"))
        assertNull(PotionHandler.findPreset("slow"))
    }
}
