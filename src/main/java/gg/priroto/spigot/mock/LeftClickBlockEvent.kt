/*
 * Declares an empty class with no members, state or behavior.
 */
package gg.priroto.spigot.mock

class LeftClickBlockEvent
