/*
 * Holds the shared state of one app instance: a writable data store exposed to callers only as a
 * read-only view, the event emitter, a JSON path mapper and nullable i18n, style and variable
 * maps. It also builds the InfraService from the constructor's domain, language, server type and
 * mock domain. On construction it launches a coroutine on the app scope. That coroutine subscribes
 * to the "dataStore" channel and turns each incoming message into a set, empty, delete, insert or
 * push on the inner store. So components change shared data by emitting events rather than by
 * writing to the store directly.
 */
package com.quasatra.app.morpheus.core

import com.quasatra.app.morpheus.JsonPathMapper
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.datastore.DataStore
import com.quasatra.app.morpheus.core.datastore.IDataStore
import com.quasatra.app.morpheus.core.datastore.ReadOnlyDataStore
import com.quasatra.app.morpheus.core.datastore.DataStoreEvent as StoreEvent
import com.quasatra.app.morpheus.core.eventbus.EventEmitterInstance
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.core.eventbus.SubscribeOption
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.entity.ThemeStyle
import com.quasatra.app.morpheus.model.raw.I18nSource
import com.quasatra.app.morpheus.model.toDataStoreEvent
import kotlinx.coroutines.launch

/**
 * domain, lang, serverType and mockDomain are not kept as properties; they are only forwarded to
 * the InfraService built below.
 */
class AppGlobal(
    domain: String,
    lang: String,
    serverType: ServerType,
    private val isDebug: Boolean = false,
    mockDomain: String = ""
) {
    /**
     * The same scope backs the DataStore and the channel subscription, so both live only as long
     * as appScope.
     */
    private val scope = appScope
    /**
     * Passed as the `from` option when subscribing to the "dataStore" channel.
     */
    val id = "app"

    /**
     * Assigned from EventEmitterInstance rather than constructed here, so every AppGlobal refers
     * to the same emitter.
     */
    val eventEmitter: IEventEmitter = EventEmitterInstance
    internal val innerDataStore: IDataStore = DataStore(scope)
    /**
     * Returns the inner store typed as read-only, so outside code cannot write through this
     * property; writes go through the channel or the internal property.
     */
    val dataStore: ReadOnlyDataStore get() = innerDataStore
    var channel: String = ""

    internal var _mapper: JsonPathMapper? = null
    /**
     * Throws until setCustomMapper has been called, so setCustomMapper must run before anything
     * reads this.
     */
    val mapper: JsonPathMapper get() {
        if(_mapper != null) return _mapper!!
        else throw Exception("mapper had something wrong")
    }

    /**
     * Built during construction with no auth cookie; it keeps a reference back to this AppGlobal.
     */
    internal val infraService: InfraService = InfraService(
        this,
        serverType = serverType,
        domain = domain,
        defaultLang = lang,
        mockDomain = mockDomain,
        authCookie = null
    )

    internal fun setCustomMapper(mapper: JsonPathMapper) {
        _mapper = mapper
    }

    /**
     * These four stay null until assigned elsewhere, so every reader has to handle null.
     */
    var i18nSource: I18nSource? = null
    var i18nDictionary: Map<String, Map<String, String>>? = null
    var globalStyle: Map<String, Map<String, ThemeStyle>>? = null
    var globalVar: Map<String, Any?>? = null

    init {
        // Applies data store events published on the "dataStore" channel to the inner store.
        scope.launch {
            eventEmitter.subscribeWithChannel(
                "dataStore",
                option = SubscribeOption(
                    from = id
                )
            ) {
                // Returns null for messages that are not data store events; those reach the error
                // log below.
                val ev = it.toDataStoreEvent()
                if(ev != null) {
                    val event = StoreEvent.from(ev.type)
                    when (event) {
                        StoreEvent.SET_DATA -> {
                            // A SET_DATA event with a null value is dropped silently: the
                            // path/value pair is only built when the value is non-null.
                            ev.data.value?.let { ev.data.path to it }?.let {
                                innerDataStore.setData(it.first, it.second)
                            }
                        }
                        StoreEvent.EMPTY_DATA -> {
                            innerDataStore.emptyData(ev.data.path)
                        }
                        StoreEvent.DELETE_DATA -> {
                            innerDataStore.deleteData(ev.data.path)
                        }
                        StoreEvent.INSERT_ARRAY_DATA -> {
                            // Unlike unknown events, which are only logged, a missing value or
                            // index here throws inside the subscription handler.
                            innerDataStore
                                .insertArrayData(
                                    ev.data.path,
                                    ev.data.value
                                        ?: throw Exception("insertArrayData value is null"),
                                    ev.data.index ?: throw Exception("insertArrayData index is null")
                                )
                        }
                        StoreEvent.PUSH_ARRAY_DATA -> {
                            innerDataStore
                                .pushArrayData(
                                    ev.data.path,
                                    ev.data.value
                                        ?: throw Exception("pushArrayData value is null")
                                )
                        }
                        else -> DCLogger.log(LogLevel.Error) {
                            "[KERNEL] dataStore channel only accept DCEvent.DataStore event"
                        }
                    }
                } else DCLogger.log(LogLevel.Error) {
                    "[KERNEL] dataStore channel only accept DCEvent.DataStore event"
                }
            }
        }
    }

    /**
     * from matches names case-insensitively, so "httpclient" yields HttpClient, while null or an
     * unknown name yields null.
     */
    enum class ProcessorUnitBook{
        HttpClient;

        companion object {
            fun from(type: String?): ProcessorUnitBook? =
                values().find { it.name.equals(type, ignoreCase = true) }
        }
    }
}
