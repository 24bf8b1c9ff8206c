package nullability

/** A qualifier with the text QualifierDescriptions shows for it. */
class Qualifier(val description: String)

/** A type's nullability qualifier, the one under migration, and unknown ones by name. */
class JavaTypeQualifiers(
    val nullability: Qualifier,
    val underMigration: Qualifier? = null,
    val unknown: Map<String, Qualifier> = emptyMap(),
)

/** The kinds NullabilityDefaults keys its defaults by. */
enum class QualifierKind { METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE }

/** A default NullabilityDefaults holds for one kind. */
class MemberSessionProvider(val qualifiers: JavaTypeQualifiers)
