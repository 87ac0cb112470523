/*
 * Keeps a replaceable array of host strings; callers check membership with `in` or check whether
 * it is empty.
 */
package app.network

internal object HostList {

    private var hosts: Array<String> = emptyArray()

    @JvmStatic
    operator fun contains(host: String) = hosts.contains(host)
    @JvmStatic
    fun isEmpty() = hosts.isEmpty()
    fun setHosts(hosts: Array<String>) {
        this.hosts = hosts
    }
}
