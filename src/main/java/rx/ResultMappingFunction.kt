package rx

/** Gap (issue #22): the function Function1Mapper maps each emitted value with. */
fun interface ResultMappingFunction : (Any?) -> Any?
