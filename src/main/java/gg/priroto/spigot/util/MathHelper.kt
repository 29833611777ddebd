package gg.priroto.spigot.util

import java.util.Random

import net.jafama.FastMath

/**
 * Utilities relating to mathematics.
 */
object MathHelper {

    /**
     * Get the sine of an angle.
     *
     * @param angle The angle
     * @return The sine
     */
    @JvmStatic
    fun sin(angle: Float): Double {
        // The Float is widened to Double, and the angle is taken in radians.
        return FastMath.sin(angle.toDouble())
    }

    /**
     * Get the cosine of an angle.
     *
     * @param angle The angle
     * @return The cosine
     */
    @JvmStatic
    fun cos(angle: Float): Double {
        return FastMath.cos(angle.toDouble())
    }

    /**
     * Get the square root of a value.
     *
     * @param value The value
     * @return The square root
     */
    @JvmStatic
    fun sqrtFloat(value: Float): Double {
        // A negative input yields NaN.
        return FastMath.sqrt(value.toDouble())
    }

    /**
     * Get the square root of a value.
     *
     * @param value The value
     * @return The square root
     */
    @JvmStatic
    fun sqrt(value: Double): Double {
        return FastMath.sqrt(value)
    }

    /**
     * Floor a float value.
     *
     * Equivalent to <code>Math.floor(Float)</code>.
     *
     * @param value The value
     * @return The floored value
     */
    @JvmStatic
    fun floorFloat(value: Float): Int {
        // toInt truncates toward zero, so negative fractions need one less: -1.5 gives -1, then
        // -2.
        val i: Int = value.toInt()
        return if (value < i) i - 1 else i
    }

    /**
     * Equivalent to <code>Math.floor(Double)</code>.
     *
     * @param value The value
     * @return The floored value
     */
    @JvmStatic
    fun floor(value: Double): Double {
        return FastMath.floor(value)
    }

    /**
     * Floor a double value.
     *
     * Equivalent to <code>Math.floor(Double)</code>.
     *
     * @param value The value
     * @return The floored value
     */
    @JvmStatic
    fun floorD(value: Double): Int {
        return FastMath.floor(value).toInt()
    }

    /**
     * Floor a double value into a long.
     *
     * Equivalent to <code>(long)Math.floor(Double)</code>.
     *
     * @param value The value
     * @return The floored, and long-ified value
     */
    @JvmStatic
    fun floorDoubleToLong(value: Double): Long {
        // Truncation toward zero is corrected for negatives: -2.3 gives -2, then -3.
        val l: Long = value.toLong()
        return if (value < l) l - 1 else l
    }

    /**
     * Returns the absolute value of a float.
     *
     * Equivalent to the <code>Math.abs()</code> family of methods.
     *
     * @param value The value
     * @return The absolute value
     */
    @JvmStatic
    fun abs(value: Float): Float {
        return if (value >= 0.0f) value else -value
    }

    /**
     * Returns the absolute value of a int.
     *
     * Equivalent to the <code>Math.abs()</code> family of methods.
     *
     * @param value The value
     * @return The absolute value
     */
    @JvmStatic
    fun absInt(value: Int): Int {
        return if (value >= 0) value else -value
    }

    /**
     * Ceils a float value.
     *
     * Equivalent to <code>Math.ceil(Float)</code>.
     *
     * @param value The value
     * @return The ceiled value
     */
    @JvmStatic
    fun ceilFloat(value: Float): Int {
        // Truncation works for negatives but undershoots positives: 1.2 gives 1, then 2, while
        // -1.2 stays -1.
        val i: Int = value.toInt()
        return if (value > i) i + 1 else i
    }

    /**
     * Ceils a double value.
     *
     * Equivalent to <code>Math.ceil(Double)</code>.
     *
     * @param value The value
     * @return The ceiled value
     */
    @JvmStatic
    fun ceilDouble(value: Double): Int {
        val i: Int = value.toInt()
        return if (value > i) i + 1 else i
    }

    /**
     * Clamps a number to a range.
     *
     * @param value The value to clamp
     * @param min   The minimum of the range
     * @param max   The maximum of the range
     * @return The clamped value
     */
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int {
        // Values below min return min before the upper bound is checked.
        return if (value < min) min else FastMath.min(value, max)
    }

    /**
     * Clamps a number to a range.
     *
     * @param value The value to clamp
     * @param min   The minimum of the range
     * @param max   The maximum of the range
     * @return The clamped value
     */
    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float {
        return if (value < min) min else FastMath.min(value, max)
    }

    /**
     * Clamps a number to a range.
     *
     * @param value The value to clamp
     * @param min   The minimum of the range
     * @param max   The maximum of the range
     * @return The clamped value
     */
    @JvmStatic
    fun clampDouble(value: Double, min: Double, max: Double): Double {
        return if (value < min) min else FastMath.min(value, max)
    }

    /**
     * Interpolates two values together.
     *
     * If <code>pct</code> (percent) is below <code>0.0</code>, returns
     * <code>start</code> immediately; If it's above <code>1.0</code>,
     * returns <code>end</code> immediately.
     *
     * @param start The starting value
     * @param end   The ending value
     * @param pct   How much of the end we should consider
     * @return The interpolated value
     */
    @JvmStatic
    fun lerp(start: Double, end: Double, pct: Double): Double {
        // pct outside [0, 1] is clamped to an endpoint. For example, lerp(10, 20, 0.25) is 12.5.
        return if (pct < 0.0) start else if (pct > 1.0) end else start + (end - start) * pct
    }

    /**
     * Gets the maximum of two absolute values.
     *
     * @param a First value
     * @param b Second value
     * @return The absolute maximum value
     */
    @JvmStatic
    fun maxAbs(a: Double, b: Double): Double {
        var a = a
        var b = b
        // Both values are made non-negative first, so maxAbs(-3.0, 2.0) is 3.0.
        if (a < 0.0) a = -a
        if (b < 0.0) b = -b
        return FastMath.max(a, b)
    }

    /**
     * Gets a random integer in an inclusive range.
     *
     * @param rand  The random instance
     * @param start The inclusive start of the range
     * @param end   The inclusive end of the range
     * @return The randomized number
     */
    @JvmStatic
    fun nextInt(rand: Random, start: Int, end: Int): Int {
        // The bound is end - start + 1 so that end itself can be drawn. For example, 3..5 draws
        // from nextInt(3), giving 3, 4 or 5. An empty or reversed range returns start.
        return if (start >= end) start else rand.nextInt(end - start + 1) + start
    }

    /**
     * Gets a random float in an exclusive range.
     *
     * @param rand  The random instance
     * @param start The inclusive start of the range
     * @param end   The exclusive end of the range
     * @return The randomized number
     */
    @JvmStatic
    fun nextFloatInRange(rand: Random, start: Float, end: Float): Float {
        // An empty or reversed range returns start without consuming a random value.
        return if (start >= end) start else rand.nextFloat() * (end - start) + start
    }

    /**
     * Gets a random double in an exclusive range.
     *
     * @param rand  The random instance
     * @param start The inclusive start of the range
     * @param end   The exclusive end of the range
     * @return The randomized number
     */
    @JvmStatic
    fun nextDoubleInRange(rand: Random, start: Double, end: Double): Double {
        return if (start >= end) start else rand.nextDouble() * (end - start) + start
    }

    /**
     * Gets the average of a set of longs.
     *
     * @param longs The set of longs
     * @return The average
     */
    @JvmStatic
    fun average(longs: LongArray): Double {
        var sum = 0L
        for (l in longs) sum += l
        // An empty array divides 0.0 by 0, which gives NaN.
        return sum.toDouble() / longs.size
    }

    /**
     * Wraps an angle from <code>(-infinity, infinity)</code>, to <code>[-180, 180)</code>.
     *
     * @param angle The angle
     * @return The wrapped equivalent
     */
    @JvmStatic
    fun wrapDegreesFloat(angle: Float): Float {
        var angle = angle
        // Kotlin's % keeps the dividend's sign, so the result lies in (-360, 360). For example,
        // -190 stays -190 here and then becomes 170, while 190 becomes -170.
        angle %= 360.0f
        if (angle >= 180.0f) angle -= 360.0f
        if (angle < -180.0f) angle += 360.0f
        return angle
    }

    /**
     * Wraps an angle from <code>(-infinity, infinity)</code>, to <code>[-180, 180)</code>.
     *
     * @param angle The angle
     * @return The wrapped equivalent
     */
    @JvmStatic
    fun wrapDegreesDouble(angle: Double): Double {
        var angle = angle
        angle %= 360.0
        if (angle >= 180.0) angle -= 360.0
        if (angle < -180.0) angle += 360.0
        return angle
    }

    /**
     * Tries to parse out an integer.
     *
     * @param input    The input
     * @param fallback The fallback
     * @return The parsed out number, or fallback
     */
    @JvmStatic
    fun parseIntOr(input: String, fallback: Int): Int {
        // Any failure to parse returns the fallback.
        return try {
            input.toInt()
        } catch (ignored: Throwable) {
            fallback
        }
    }

    /**
     * Tries to parse out an integer.
     *
     * @param input    The input
     * @param fallback The fallback
     * @param min      The minimum value to parse
     * @return The parsed out number, or fallback
     */
    @JvmStatic
    fun parseIntOrMin(input: String, fallback: Int, min: Int): Int {
        var parsed: Int

        try {
            parsed = input.toInt()
        } catch (ignored: Throwable) {
            parsed = fallback
        }

        // The floor also applies to the fallback, so fallback 0 with min 1 returns 1.
        if (parsed < min) parsed = min
        return parsed
    }

    /**
     * Tries to parse out a double.
     *
     * @param input    The input
     * @param fallback The fallback
     * @return The parsed out number, or fallback
     */
    @JvmStatic
    fun parseDoubleOr(input: String, fallback: Double): Double {
        return try {
            input.toDouble()
        } catch (ignored: Throwable) {
            fallback
        }
    }

    /**
     * Tries to parse out a double.
     *
     * @param input    The input
     * @param fallback The fallback
     * @param min      The minimum value to parse
     * @return The parsed out number, or fallback
     */
    @JvmStatic
    fun parseDoubleOrMin(input: String, fallback: Double, min: Double): Double {
        var parsed: Double

        try {
            parsed = input.toDouble()
        } catch (ignored: Throwable) {
            parsed = fallback
        }

        // The floor also applies to the fallback, so fallback 0.0 with min 1.0 returns 1.0.
        if (parsed < min) parsed = min
        return parsed
    }
}
