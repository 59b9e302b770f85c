package titles

/** The coloured word after the app name in the paywall title ("… PRO" or "… Plus"). */
enum class TitleSuffix { PLUS, PRO }
