/*
 * Pins the behaviour of MathHelper, OptimizedRemoveUtil and KotlinBridge with worked values. The
 * Random is seeded, so the random-range tests draw the same numbers on every run.
 */
package gg.priroto.spigot.util

import org.junit.jupiter.api.Test
import java.util.Random
import kotlin.math.PI
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class UtilTest {
    private val random = Random(42)

    @Test
    fun `rounding and absolute values`() {
        // Floors go toward negative infinity: -1.5 gives -2, while truncation would give -1.
        assertEquals(listOf(1, -2, 3, -3), listOf(1.5f, -1.5f, 3f, -3f).map(MathHelper::floorFloat))
        assertEquals(listOf(1, -2, 3, -3), listOf(1.5, -1.5, 3.0, -3.0).map(MathHelper::floorD))
        assertEquals(listOf(2L, -3L, 4L, -4L), listOf(2.3, -2.3, 4.0, -4.0).map(MathHelper::floorDoubleToLong))
        // Ceilings go toward positive infinity: -1.2 gives -1.
        assertEquals(listOf(2, -1, 3, -3), listOf(1.2f, -1.2f, 3f, -3f).map(MathHelper::ceilFloat))
        assertEquals(listOf(2, -1, 3, -3), listOf(1.2, -1.2, 3.0, -3.0).map(MathHelper::ceilDouble))
        assertEquals(listOf(2.5f, 2.5f), listOf(-2.5f, 2.5f).map(MathHelper::abs))
        assertEquals(listOf(7, 7), listOf(-7, 7).map(MathHelper::absInt))
    }

    @Test
    fun `clamping and blending`() {
        // Out-of-range values snap to the nearest bound: -3 becomes 1 and 12 becomes 10.
        assertEquals(listOf(1, 5, 10), listOf(-3, 5, 12).map { MathHelper.clampInt(it, 1, 10) })
        assertEquals(listOf(1f, 5f, 10f), listOf(-3f, 5f, 12f).map { MathHelper.clampFloat(it, 1f, 10f) })
        assertEquals(listOf(1.0, 5.0, 10.0), listOf(-3.0, 5.0, 12.0).map { MathHelper.clampDouble(it, 1.0, 10.0) })
        // For t = 0.25 the result is 10 + 0.25 × (20 − 10) = 12.5; a t outside 0..1 stops at the
        // end values.
        assertEquals(listOf(10.0, 12.5, 20.0), listOf(-0.5, 0.25, 1.5).map { MathHelper.lerp(10.0, 20.0, it) })
        // The operand with the larger magnitude wins and comes back positive: -3 beats 2, giving
        // 3.0.
        assertEquals(3.0, MathHelper.maxAbs(-3.0, 2.0))
    }

    @Test
    fun `random ranges`() {
        // 200 draws must hit all of 3, 4 and 5, so both bounds are inclusive.
        assertEquals(setOf(3, 4, 5), List(200) { MathHelper.nextInt(random, 3, 5) }.toSet())
        // When min is not below max, min is returned: (5, 5) gives 5 and (7, 3) gives 7.
        assertEquals(listOf(5, 7), listOf(MathHelper.nextInt(random, 5, 5), MathHelper.nextInt(random, 7, 3)))
        repeat(200) {
            // Float and double ranges include the lower bound and exclude the upper.
            assertTrue(MathHelper.nextFloatInRange(random, 1f, 2f).let { it >= 1f && it < 2f })
            assertTrue(MathHelper.nextDoubleInRange(random, -2.0, -1.0).let { it >= -2.0 && it < -1.0 })
        }
        // Equal bounds return that bound instead of failing.
        assertEquals(1f, MathHelper.nextFloatInRange(random, 1f, 1f))
        assertEquals(-2.0, MathHelper.nextDoubleInRange(random, -2.0, -2.0))
    }

    @Test
    fun `angles wrap to -180 inclusive to 180 exclusive`() {
        // 190 wraps to -170. 180 is outside the half-open range and becomes -180, and so does 540,
        // which is 180 + 360.
        assertEquals(listOf(-170f, 170f, -180f, -180f), listOf(190f, -190f, 180f, 540f).map(MathHelper::wrapDegreesFloat))
        assertEquals(listOf(-170.0, 170.0, -180.0, -180.0), listOf(190.0, -190.0, 180.0, 540.0).map(MathHelper::wrapDegreesDouble))
    }

    @Test
    fun `parsing with fallback and minimum`() {
        // Text that cannot be parsed, such as "x", gives the fallback.
        assertEquals(listOf(12, 3), listOf("12", "x").map { MathHelper.parseIntOr(it, 3) })
        assertEquals(listOf(1.5, 3.0), listOf("1.5", "x").map { MathHelper.parseDoubleOr(it, 3.0) })
        // "2" is raised to 5 and "x" also ends at 5, so the result is never below 5.
        assertEquals(listOf(5, 5, 8), listOf("2", "x", "8").map { MathHelper.parseIntOrMin(it, 0, 5) })
        assertEquals(listOf(5.0, 5.0, 8.0), listOf("2", "x", "8").map { MathHelper.parseDoubleOrMin(it, 0.0, 5.0) })
    }

    @Test
    fun `fast math agrees with kotlin math`() {
        // Sampled at 0.3, -1.2 and π, within 1e-9.
        for (x in listOf(0.3f, -1.2f, PI.toFloat())) {
            assertEquals(kotlin.math.sin(x.toDouble()), MathHelper.sin(x), 1e-9)
            assertEquals(kotlin.math.cos(x.toDouble()), MathHelper.cos(x), 1e-9)
            assertEquals(kotlin.math.floor(x.toDouble()), MathHelper.floor(x.toDouble()))
        }
        assertEquals(1.5, MathHelper.sqrt(2.25), 1e-12)
        // The expected 3.0 is a Double, so sqrtFloat's result is compared as a Double.
        assertEquals(3.0, MathHelper.sqrtFloat(9f), 1e-12)
        // (1 + 2 + 3 + 4) / 4 = 2.5.
        assertEquals(2.5, MathHelper.average(longArrayOf(1, 2, 3, 4)))
        // An empty array gives NaN rather than throwing.
        assertTrue(MathHelper.average(longArrayOf()).isNaN())
    }

    /**
     * A minimal marker whose removal flag flips once markRemoval is called.
     */
    private class Entity : OptimizedRemoveUtil.Marker {
        var removal = false
        override fun isNeedRemoval() = removal
        override fun markRemoval() {
            removal = true
        }
    }

    @Test
    fun `removeAll keeps order and maps the position`() {
        val all = List(5) { Entity() }
        val list = all.toMutableList()
        // Removing all[1] and all[3] shifts all[2] from index 2 to index 1, so the mapped position
        // is 1.
        assertEquals(1, OptimizedRemoveUtil.removeAll(list, setOf(all[1], all[3]), 2))
        assertEquals(listOf(all[0], all[2], all[4]), list)
        // Here a position of 9, past the end of the list, comes back unchanged.
        assertEquals(9, OptimizedRemoveUtil.removeAll(list, setOf(all[0]), 9))
        assertEquals(listOf(all[2], all[4]), list)
    }

    @Test
    fun `isBlank is true for empty and whitespace only`() {
        // Empty and whitespace-only strings count as blank; surrounding spaces around a letter do
        // not.
        assertTrue(KotlinBridge.isBlank(""))
        assertTrue(KotlinBridge.isBlank(" \t\n"))
        assertFalse(KotlinBridge.isBlank(" a "))
    }
}
