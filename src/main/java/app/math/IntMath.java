/*
 * Integer division and base-2 logarithm with a caller-chosen RoundingMode. divide starts from
 * Java's truncated quotient and, when a remainder is left, decides per mode whether to step one
 * unit away from zero; log2 works from the count of leading zero bits.
 */
package app.math;

import java.math.RoundingMode;

public final class IntMath {
    public static int divide(int p, int q, RoundingMode mode) {
        if (mode == null) {
            throw null;
        }
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = p / q;
        int rem = p - (q * div);
        if (rem == 0) {
            return div;
        }
        // Yields 1 when p and q share a sign, else -1: the xor's sign bit shifted arithmetically
        // gives 0 or -1, and or-ing 1 makes those 1 or -1; e.g. p=-7, q=2 gives -1.
        int signum = ((p ^ q) >> 31) | 1;
        boolean increment = false;
        switch (mode) {
            case UNNECESSARY:
                if (!(rem == 0)) {
                    increment = true;
                } else {
                    increment = false;
                }
                if (increment) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // Positive when the remainder is more than half the divisor, zero at exactly half;
                // e.g. 7/2 gives rem 1 and 1-(2-1)=0, a tie, where HALF_EVEN steps to 4 because 3
                // is odd.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    increment = (mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + signum : div;
    }

    @SuppressWarnings("fallthrough")
    public static int log2(int x, RoundingMode mode) {
        boolean increment = false;
        if (x <= 0) {
            throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                boolean isPowerOf2 = (x & (x - 1)) == 0;
                if (!isPowerOf2) {
                    increment = true;
                } else {
                    increment = false;
                }
                if (increment) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            // UNNECESSARY falls through here only when x is a power of two, where the floor is
            // exact.
            case DOWN:
            case FLOOR:
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Using x - 1 keeps exact powers from rounding up: x=8 gives 32-29=3, x=9 gives
                // 32-28=4.
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // 0xB504F333 is floor(sqrt(2) * 2^31); shifted, it marks the midpoint
                // between neighbouring powers of two on a logarithmic scale
                int cmp = 0xB504F333 >>> leadingZeros;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                // The sign bit of cmp - x adds one when x is above the threshold; e.g. x=3: cmp is
                // 2, logFloor 1, 2-3 is negative, so the result is 2.
                return logFloor + ((cmp - x) >>> (Integer.SIZE - 1));

            default:
                throw new AssertionError();
        }
    }
}
