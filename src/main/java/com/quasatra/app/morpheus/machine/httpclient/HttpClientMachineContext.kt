/*
 * Carries one HTTP client machine's settings (channel, data store paths, bound events, mappings,
 * options) as constructor properties, plus two results written after construction: dp through
 * setDpData and errorData through setError, both with private setters.
 */
package com.quasatra.app.morpheus.machine.httpclient

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.model.valueobject.HttpClientOptions
import com.quasatra.app.morpheus.model.valueobject.OptionMappingProp
import processing.Instalment

data class HttpClientMachineContext(
    override val id: String = "",
    override val parent: String = "",
    override val appGlobal: AppGlobal,
    override var error: String = "",
    override val timestamp: String = "",

    /**
     * Context properties
     */
    val channelName: String = "",
    val dataStorePath: String,
    val bindRequestEvent: String,
    val bindRequestAfterEvent: String,
    val rootDataStorePath: String? = null,
    val dataMapping: List<String>? = null,
    val optionMapping: OptionMappingProp? = null,
    val options: HttpClientOptions? = null,
):ContextBase() {
    /**
     * Properties declared in the body stay out of the data class's copy, equals and hashCode, so a
     * copy starts with null here.
     */
    var dp: Instalment? = null
        private set
    var errorData: Any? = null
        private set
    fun setDpData(dp:Instalment?){
        this.dp = dp
    }
    fun setError(errorData: Any?){ this.errorData = errorData }
}
