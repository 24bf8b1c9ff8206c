package g0

import com.apollographql.apollo.api.Input

/** A GraphQL input value: [value] when [defined], else absent. */
fun <T> graphQlInput(value: T, defined: Boolean): Input<T> = if (defined) Input.fromNullable(value) else Input.absent()
