package rx

/** The function Function1Mapper maps each emitted value with. */
fun interface ResultMappingFunction : (Any?) -> Any?
