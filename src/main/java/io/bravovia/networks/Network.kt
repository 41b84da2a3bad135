/*
 * Pairs each network with a string id and an adapter class name, and resolves an id back to its
 * constant through the companion's lookup.
 */
package io.bravovia.networks

enum class Network(val id: String, val className: String) {
    /**
     * Lookups for this constant use the id "nucleon", not its constant name.
     */
    BEINTOO(
        id = "nucleon",
        className = "io.bravovia.adapters.NucleonAdapter"
    ),
    CELLREBEL(
        id = "cellrebel",
        className = "io.bravovia.adapters.CellRebelAdapter"
    ),
    METRICELL(
        id = "metricell",
        className = "io.bravovia.adapters.MetricellAdapter"
    ),
    NETPERFORM(
        id = "netperform",
        className = "io.bravovia.adapters.NetPerformAdapter"
    ),
    TERAGENCE(
        id = "teragence",
        className = "io.bravovia.adapters.TeragenceAdapter"
    ),
    TUTELA(
        id = "tutela",
        className = "io.bravovia.adapters.TutelaAdapter"
    ),
    UMLAUT(
        id = "umlaut",
        className = "io.bravovia.adapters.UmlautAdapter"
    );

    companion object {
        /**
         * Exact, case-sensitive match over values(): Network["tutela"] gives TUTELA, and "Tutela"
         * or any unknown id gives null.
         */
        @JvmStatic
        operator fun get(id: String): Network? = values().find { it.id == id }
    }
}
