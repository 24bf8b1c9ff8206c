/*
 * Lists qualifier descriptions in order: nullability, then an optional under-migration entry, then
 * each unknown qualifier.
 */
package nullability

internal class QualifierDescriptions(private val qualifiers: JavaTypeQualifiers) : () -> Array<String> {
  override fun invoke(): Array<String> = buildList {
      add(qualifiers.nullability.description)
      qualifiers.underMigration?.let { add("under-migration:${it.description}") }
      // Unknown entries are formatted as @key:description.
      addAll(qualifiers.unknown.map {
        "@${it.key}:${it.value.description}"
      })
  }.toTypedArray()
}
