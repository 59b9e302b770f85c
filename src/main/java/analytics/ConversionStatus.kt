package analytics

/** The attribution status that AppsFlyer reports with its conversion data. */
enum class ConversionStatus {
    ORGANIC,
    NON_ORGANIC,
}
