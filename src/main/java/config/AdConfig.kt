package config

/** The configuration an attribution provider (analytics.AdProvider) is given, e.g. its keys. */
interface AdConfig
