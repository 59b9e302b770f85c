package app.time;

public class TimeUtils {
	/**
	 * @return milliseconds elapsed since some fixed point in the past
	 */
	public static long uptimeMillis() {
		// Monotonic rather than wall-clock time. Integer division truncates, so 2,500,999,999 ns
		// gives 2500 ms.
		return System.nanoTime() / 1000 / 1000;
	}
}
