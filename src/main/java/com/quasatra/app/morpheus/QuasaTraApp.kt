/*
 * Starts the kernel and holds its state. initialize sets the logger's debug mode and then launches
 * one coroutine that runs the JMESPath script fetch and the routing map fetch through awaitAll.
 * The machine engine is built only if the routing map is non-empty and a mapper has been set;
 * initState then reports that result. Events and route loads go through the event emitter on
 * appGlobal. Call debuggable before initialize, because the logger mode and the failure handlers
 * read isDebug then; appGlobal gets isDebug when it is constructed, while it is still false.
 */
package com.quasatra.app.morpheus

import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.DCMachineEngine
import com.quasatra.app.morpheus.machine.infra.app.AppMachine
import com.quasatra.app.morpheus.misc.asyncUtils.awaitAll
import com.quasatra.app.morpheus.model.EventPayload
import com.quasatra.app.morpheus.model.aggregate.RouteData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QuasaTraApp(domain: String, defaultLang: String, mockDomain: String = "", serverType: ServerType) {
    // Debug
    private var isDebug: Boolean = false

    // Working
    private val _coroutineScope: CoroutineScope = getAppScope()
    private val _dispatcher: CoroutineDispatcher = Dispatchers.Default

    val appGlobal: AppGlobal = AppGlobal(domain, defaultLang, serverType, isDebug, mockDomain)
    private val nativeAppCore: INativeAppCore = NativeAppCore(_coroutineScope, _dispatcher, appGlobal)

    // State
    private val _routingMap = MutableStateFlow<Map<String, RouteData>>(mapOf())
    /**
     * Exposed as the same MutableStateFlow, so a write from outside replaces the map that
     * setupInitResource checks.
     */
    val routingMap: MutableStateFlow<Map<String, RouteData>> = _routingMap
    private val _initState = MutableStateFlow(false)
    val initState: Flow<Boolean> = _initState

    // Engine
    private var dcMachineEngine: DCMachineEngine? = null


    /**
     * A failure is logged and swallowed unless debug is on, which leaves the mapper unset, so the
     * readiness check in setupInitResource comes out false.
     */
    private suspend fun getJmesPathScript() {
        kotlin.runCatching {
            // FAIL LIST
            // 1. getJmesPathScript
            appGlobal.infraService.getJmesPathScript()

        }.onSuccess { response ->
            // world change
            appGlobal.setCustomMapper(JsonPathMapper(response))

        }.onFailure {
            DCLogger.log(LogLevel.Error) { "[KERNEL] QuasaTra setupInitResource getJmesPathScript failed, err = $it" }

            // kernel is debug mode
            if (isDebug) {
                throw Exception("getJmesPathScript failed")
            }
        }
    }


    /**
     * On failure _routingMap keeps its previous value (an empty map at first), and in debug mode
     * an exception is thrown instead.
     */
    private suspend fun getRoutingMap() {
        kotlin.runCatching {
            // FAIL LIST
            // 1. getRoutingMap
            appGlobal.infraService.getRoutingMap()

        }.onSuccess { response ->
            // world change
            _routingMap.value = response

        }.onFailure {
            DCLogger.log(LogLevel.Error) { "[KERNEL] QuasaTra setupInitResource getRoutingMap failed, err = $it" }

            // kernel is debug mode
            if (isDebug) {
                throw Exception("getRoutingMap failed")
            }
        }
    }


    /**
     * 初始化資源
     */
    private fun setupInitResource(fn: () -> Unit) {
        _coroutineScope.launch {
            // FAIL LIST
            // 1. getJmesPathScript
            // 2. getRoutingMap
            awaitAll(::getJmesPathScript, ::getRoutingMap)

            // AppMachine can start if all resources are ready
            val checkAppMachineStartLaunch = routingMap.value.isNotEmpty() && appGlobal._mapper != null

            // For example, if getRoutingMap fails while debug is off, the map stays empty and the
            // check is false. fn is skipped, initState becomes false, and appMachine keeps
            // throwing.
            if (checkAppMachineStartLaunch) {
                fn()
            }

            // This is set after fn, so a collector that sees true can already read appMachine.
            _initState.value = checkAppMachineStartLaunch
        }
    }


    fun debuggable(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    
    /**
     * Returns at once and publishes later in the app scope. After onCleared has cancelled that
     * scope, the publish does not run.
     */
    fun dispatchDCEvent(channel: String, event: EventPayload) {
        // native doesn't need to set context, let core coroutine scope do it
        this._coroutineScope.launch {
            eventEmitter.publish(channel, event)
        }
    }


    /**
     * This throws until the setupInitResource callback has built the engine, which happens when
     * initState turns true.
     */
    val appMachine: AppMachine
        get() = this.dcMachineEngine?.appMachine
            ?: throw Exception("appMachine is null, did you call initialize()?")

    
    val eventEmitter: IEventEmitter
        get() = this.appGlobal.eventEmitter


    fun initialize() {
        val platform = getPlatform()
        
        // 必須先設定
        DCLogger.debugMode(isDebug)

        DCLogger.log(LogLevel.Verbose) { "[KERNEL] QuasaTra initialize, platform = $platform" }

        // 確認 routingMap 有資料後
        setupInitResource {
            this@QuasaTraApp.dcMachineEngine = DCMachineEngine(appGlobal = appGlobal)
        }
    }
    
    
    /**
     * Unlike dispatchDCEvent, this publishes to the "<id>.body" channel inside the caller's
     * coroutine and suspends until publish returns.
     */
    suspend fun loadRoute(path: String, lang: String) {
        this.appGlobal.eventEmitter.publish(
            "${appGlobal.id}.body", EventPayload(
                "APPLY_ROUTE_CONTENT", mapOf("path" to path, "lang" to lang)
            )
        )
    }
    
    
    fun onCleared() {
        // reset coroutine scope
        _coroutineScope.cancel()
    }


    /**
     * 設定 jmespath script
     * use case specific config
     * [generateJmesPathScript]
     */
    fun setCustomMapper(mapper: JsonPathMapper) {
        // This uses the same appGlobal.setCustomMapper call that a successful script fetch makes.
        this.appGlobal.setCustomMapper(mapper)
    }


    fun setupNative(
        /**
         * [navigation] 調用後會執行的 function
         */
        navigation: (nav: Any) -> Unit,

        /**
         * [tracking] 調用後會執行的 function
         */
        tracking: (log: Any) -> Unit,

        storage: INativeStorage?
    ) {
        // The native callbacks are given the fixed strings below, not navigation or tracking data.
        this.nativeAppCore.setupNative(
            // behavior
            object : INativeBehavior {
                override fun navigation() {
                    navigation("nav to SalePage")
                }

                override fun tracking() {
                    tracking("I am log event")
                }
            }
        )

        this.nativeAppCore.setupStorage(storage)
    }
}
