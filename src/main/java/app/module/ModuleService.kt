package app.module

/**
 * A feature module that the Application finds with java.util.ServiceLoader
 * (`META-INF/services/app.module.ModuleService`).
 */
interface ModuleService
