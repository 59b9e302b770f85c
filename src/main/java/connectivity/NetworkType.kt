package connectivity

/** The transport of the active network, as the rating screen reports it; UNDEFINED when unknown. */
enum class NetworkType {
    UNDEFINED,
    CELLULAR,
    WIFI,
    BLUETOOTH,
    ETHERNET,
    VPN,
}
