/*
 * Holds default MemberSessionProvider entries keyed by QualifierKind in an enum-ordered map.
 */
package nullability

import java.util.EnumMap

internal class NullabilityDefaults(val defaultQualifiers: EnumMap<QualifierKind, MemberSessionProvider>)
