package adapter

import modules.Module

/** Implemented by the application: the analytics modules it runs with. */
interface ModulesProvider {
    fun getModules(): List<Module>
}
