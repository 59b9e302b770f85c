/*
 * Loading the class obtains a logger named BackgroundTrafficMonitor at Info level, and the
 * returned logger is not kept.
 */
package app.monitor;

import logging.LoggerFactory;
import logging.LogLevel2;

public final class TrafficMonitorLog {
	public static TrafficMonitorLog instance;

	static {
		LoggerFactory.getLogger("BackgroundTrafficMonitor", LogLevel2.Info);
	}
}
