package modules

/** A pluggable part of the app's analytics stack (Firebase, the filtered event tracker...). */
interface Module
