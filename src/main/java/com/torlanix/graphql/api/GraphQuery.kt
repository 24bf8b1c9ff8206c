package com.torlanix.graphql.api

/**
 * A GraphQL operation that [com.torlanix.retrofit.TorlaNixApiClient.graphQuery] can run: its name,
 * document, variables and the type its `data` is read as.
 */
interface GraphQuery<D> {
    fun operationName(): String
    fun queryDocument(): String
    fun variables(): Map<String, Any?>
    fun dataType(): Class<D>
}
