/*
 * Command-line demo: the first argument is the config path, and each later argument is an id to
 * look up. It starts the handlers, then prints both id lists and both active presets in full. For
 * each id it prints the knockback and potion match.
 */
package gg.priroto.spigot

import gg.priroto.spigot.preset.KnockbackHandler
import gg.priroto.spigot.preset.PotionHandler
import gg.priroto.spigot.preset.knockback.KnockbackPreset
import gg.priroto.spigot.preset.potion.PotionPreset
import java.io.File

/**
 * Does the server's part: starts with the config file given first, then looks up each further
 * argument as a preset id.
 */
fun main(args: Array<String>) {
    ScalaSpigot.start(File(args[0]))
    println("knockback presets: " + KnockbackHandler.presets.map { it.id })
    println("potion presets: " + PotionHandler.presets.map { it.id })
    println("active knockback: " + describe(KnockbackHandler.activePreset))
    println("active potion: " + describe(PotionHandler.activePreset))
    // Each id is looked up in both handlers on its own, so one id can match in one handler and not
    // the other.
    for (id in args.drop(1)) {
        println("'$id' knockback: " + (KnockbackHandler.findPreset(id)?.let(::describe) ?: "no match"))
        println("'$id' potion: " + (PotionHandler.findPreset(id)?.let(::describe) ?: "no match"))
    }
}

/**
 * Prints the six required numbers first, then the three optional ones.
 */
private fun describe(p: KnockbackPreset) = with(p) {
    "$id $details friction=$friction horizontal=$horizontal vertical=$vertical verticalLimit=$verticalLimit " +
        "extraHorizontal=$extraHorizontal extraVertical=$extraVertical rodVerticalMultiplier=$rodVerticalMultiplier " +
        "rodHorizontalMultiplier=$rodHorizontalMultiplier wTapInitial=$wTapInitial"
}

private fun describe(p: PotionPreset) = with(p) { "$id $details speed=$speed distance=$distance offset=$offset" }
