/*
 * Value key made of two IntPair values and a DetectionResult, compared field by field with
 * null-tolerant equality. hashCode XORs the three hashes, which is consistent with equals.
 */
package model;

import java.util.Objects;

import stats.pattern.DetectionResult;
import stats.pattern.IntPair;

public final class KeyTriple {
    public final IntPair first;
    public final IntPair second;
    public final DetectionResult third;

    public KeyTriple(IntPair first, IntPair second, DetectionResult third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object another) {
        if (!(another instanceof KeyTriple)) {
            return false;
        }
        KeyTriple other = (KeyTriple) another;
        // Two triples that have null in the same fields are equal.
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second) && Objects.equals(this.third, other.third);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[ ");
        builder.append(this.first);
        builder.append(" , ");
        builder.append(this.second);
        builder.append(" : ");
        DetectionResult third = this.third;
        // Prints the count of third, or "null".
        builder.append(third == null ? "null" : (Object) Integer.valueOf(third.count));
        builder.append(" ]");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Because XOR is symmetric, swapping first and second gives the same hash, though equals
        // still tells the two triples apart.
        return Objects.hashCode(this.first) ^ Objects.hashCode(this.second) ^ Objects.hashCode(this.third);
    }
}
