package activity

/** Marks an activity over which an app-open ad may be shown when the app comes to the foreground. */
interface AppOpenActivity
