/*
 * A descriptor built on SerialClassDescImpl with both constructor arguments null, whose kind is
 * read from the late-set field j.
 */
package kotlinx.serialization

import kotlinx.serialization.internal.SerialClassDescImpl

public class SealedClassDescriptor protected constructor() : SerialClassDescImpl(null, null) {

    private lateinit var j: SerialKind

    override val kind: SerialKind
        get() = j

}
