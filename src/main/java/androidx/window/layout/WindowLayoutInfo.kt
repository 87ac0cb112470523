/*
 * Wraps a list of display features and gives it value semantics: equality, hash code and text form
 * all come from that list alone.
 */
package androidx.window.layout

import androidx.annotation.RestrictTo

/**
 * A type wrapper for a list of [DisplayFeature].
 */
public class WindowLayoutInfo @RestrictTo(RestrictTo.Scope.TESTS) public constructor(
        public val displayFeatures: List<DisplayFeature>
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, so it fails this check and returns false.
        if (other?.javaClass != WindowLayoutInfo::class.java) return false

        other as WindowLayoutInfo

        return displayFeatures == other.displayFeatures
    }

    override fun hashCode(): Int {
        return displayFeatures.hashCode()
    }

    override fun toString(): String {
        return displayFeatures.joinToString(", ", prefix = "WindowLayoutInfo{ " +
                "DisplayFeatures[", postfix = "] }")
    }
}
